/*
 * A fixed-size window of six sliders and one checkbox whose current values are copied into public
 * fields, which the generator and the renderer read directly. Each registered control change calls
 * updatevars, so the fields follow the controls. The values are only read and never pushed, so
 * other classes see them the next time they generate or draw.
 */
package aabb;

import java.awt.Font;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class aaparams extends JFrame implements ChangeListener {
    
    private javax.swing.JButton b_close;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel l_h;
    private javax.swing.JLabel l_l;
    private javax.swing.JLabel l_maxr;
    private javax.swing.JLabel l_minr;
    private javax.swing.JLabel l_md;
    private javax.swing.JLabel l_w;
    private javax.swing.JSlider s_h;
    private javax.swing.JSlider s_l;
    private javax.swing.JSlider s_minr;
    private javax.swing.JSlider s_maxr;
    private javax.swing.JSlider s_md;
    private javax.swing.JSlider s_w;
    private javax.swing.JCheckBox c_box;
    
    /**
     * Scale factors from 0 to 1000 that multiply unit coordinates when drawing and exporting.
     */
    public int w;
    public int h;
    public int l;
    /**
     * md is the tree depth limit from 1 to 25, minr and maxr are ratios between 0 and 1, and
     * colors enables two shade sets.
     */
    public int md;
    public double minr;
    public double maxr;
    public boolean colors;
    

    /**
     * updatevars runs once the controls exist, so the fields hold valid values before any reader
     * uses them; setSize then replaces the size chosen by pack.
     */
    public aaparams() {
        initComponents();
        initListeners(this);
        updatevars();
        this.setSize(400,250);
    }
    
    private void initComponents() {
        // The ratio sliders run from 0 to 1000 and are divided by 1000 later; the depth slider
        // runs from 1 to 25 and starts at 5.
        s_minr = new javax.swing.JSlider(0,1000,50);
        s_maxr = new javax.swing.JSlider(0,1000,950);
        s_l = new javax.swing.JSlider(0,1000,400);
        s_h = new javax.swing.JSlider(0,1000,400);
        s_w = new javax.swing.JSlider(0,1000,400);
        s_md = new javax.swing.JSlider(1,25,5);                        
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        l_md = new javax.swing.JLabel();
        l_w = new javax.swing.JLabel();
        l_h = new javax.swing.JLabel();
        l_l = new javax.swing.JLabel();
        l_minr = new javax.swing.JLabel();
        l_maxr = new javax.swing.JLabel();
        c_box = new javax.swing.JCheckBox();


        // Eight rows of three cells: a blank row, six rows of label, slider and value text, and a
        // last row with a blank cell and the checkbox.
        getContentPane().setLayout(new java.awt.GridLayout(8,3));

        setTitle("Parameters");
        setName("aaparams");
        setResizable(false);
                

        Font F = new Font("Arial", Font.PLAIN, 11);
        
                
        // The blank labels fill the first grid row as spacing.
        getContentPane().add(new JLabel(""));
        getContentPane().add(new JLabel(""));
        getContentPane().add(new JLabel(""));
        
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        jLabel1.setText("Max. Depth");
        jLabel1.setFont(F);
        getContentPane().add(jLabel1);

        getContentPane().add(s_md);

        
        l_md.setFont(F);
        l_md.setText(s_md.getValue() + " steps");
        getContentPane().add(l_md);
        

        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        jLabel2.setText("Width");
        jLabel2.setFont(F);
        getContentPane().add(jLabel2);

        getContentPane().add(s_w);

        l_w.setFont(F);
        l_w.setText(s_w.getValue() + " p");
        getContentPane().add(l_w);

        jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        jLabel3.setText("Height");
        jLabel3.setFont(F);
        getContentPane().add(jLabel3);

        getContentPane().add(s_h);

        l_h.setFont(F);
        l_h.setText(s_h.getValue() + " p");
        getContentPane().add(l_h);

        jLabel4.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        jLabel4.setText("Length");
        jLabel4.setFont(F);
        getContentPane().add(jLabel4);

        getContentPane().add(s_l);

        l_l.setFont(F);
        l_l.setText(s_l.getValue() + " p");
        getContentPane().add(l_l);

        jLabel5.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        jLabel5.setText("Min. Ratio");
        jLabel5.setFont(F);
        getContentPane().add(jLabel5);

        getContentPane().add(s_minr);

        l_minr.setFont(F);
        l_minr.setText(s_minr.getValue() + "");
        getContentPane().add(l_minr);

        jLabel6.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        jLabel6.setText("Max. Ratio");
        jLabel6.setFont(F);
        getContentPane().add(jLabel6);

        getContentPane().add(s_maxr);

        l_maxr.setFont(F);
        l_maxr.setText(s_maxr.getValue() + "");
        getContentPane().add(l_maxr);
        
        getContentPane().add(new JLabel(""));

        c_box.setText("shades");
        c_box.setFont(F);
        getContentPane().add(c_box);
        
       

        pack();
    }

    /**
     * Public so further listeners can share these events; each listener hears all six sliders and
     * the checkbox.
     */
    public void initListeners(ChangeListener cl) { 
     s_w.addChangeListener(cl);
     s_h.addChangeListener(cl);
     s_l.addChangeListener(cl);
     s_minr.addChangeListener(cl);
     s_maxr.addChangeListener(cl);
     s_md.addChangeListener(cl);
     c_box.addChangeListener(cl);
    }
    
    public void updatevars() {
     // Raising the max-ratio slider's minimum to the min-ratio value keeps maxr at least minr,
     // because the slider model moves a lower value up to the new minimum.
     s_maxr.setMinimum(s_minr.getValue());
     l_w.setText(s_w.getValue() + " p");
     l_h.setText(s_h.getValue() + " p");
     l_l.setText(s_l.getValue() + " p");
     l_minr.setText(s_minr.getValue() + " p");
     l_maxr.setText(s_maxr.getValue() + " p");
     l_md.setText(s_md.getValue() + " steps");
     w = s_w.getValue();
     h = s_h.getValue();
     l = s_l.getValue();
     // The defaults 50 and 950 give ratios of 0.05 and 0.95.
     minr = s_minr.getValue()/1000.0;
     maxr = s_maxr.getValue()/1000.0;
     md = s_md.getValue();
     // Because the checkbox state is read here, the checkbox also needs the change listener.
     colors = c_box.isSelected();
    }
    
    /**
     * Runs on each registered control change and keeps the public fields current.
     */
    public void stateChanged(ChangeEvent evt) { 
        updatevars();
    }
    
}
