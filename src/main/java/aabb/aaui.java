/*
 * Main window that ties the parts together: it owns the parameter window, the OpenGL view and a
 * toolbar. Mouse drags and wheel turns set one-shot movement values on the view and ask it to
 * repaint. The refresh button builds a new random tree from the current parameters and loads its
 * geometry, while export and params act on the shared objects.
 */
package aabb;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JToolBar;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public final class aaui extends JFrame implements ActionListener,
        MouseListener, MouseMotionListener, MouseWheelListener, ChangeListener {
    // lastmousex and lastmousey save the last mouse positions for mouse dragging
    public int lastmousex, lastmousey;

    private aavis D;
    private aabox B;
    private aaparams P;

    // used for dragging action on the 3D scene
    private int mbutton = MouseEvent.NOBUTTON;

    // stuff for toolbar
    ImageIcon iconrefresh = new ImageIcon("refresh.gif");

    JButton buttonrefresh = new JButton(iconrefresh);

    ImageIcon iconexport = new ImageIcon("export.gif");

    JButton buttonexport = new JButton(iconexport);

    ImageIcon iconparams = new ImageIcon("params.gif");

    JButton buttonparams = new JButton(iconparams);

    JToolBar environcontrols = new JToolBar();

    public aaui() {
        super("aabb");

        setSize(700, 700);
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setLayout(new BorderLayout());

        Container content = getContentPane();

        // The parameters exist before the view because the view keeps them to scale every drawn
        // point.
        P = new aaparams();

        D = new aavis(content, P);

        environcontrols.add(buttonrefresh);
        environcontrols.add(buttonexport);
        environcontrols.add(buttonparams);
        content.add("South", environcontrols);

        // define all listeners
        D.canvas.addMouseMotionListener(this);
        D.canvas.addMouseListener(this);
        D.canvas.addMouseWheelListener(this);
        // Slider changes only repaint: width, height and length take effect at once because
        // scaling happens while drawing, but depth, ratios and shades need a refresh.
        P.initListeners(this);
        buttonrefresh.addActionListener(this);
        buttonexport.addActionListener(this);
        buttonparams.addActionListener(this);

        // Geometry is loaded before the window is shown, so the first frame has something to draw.
        regen();

        show();
    }

    // button pressed with mouse, remember position and button
    // to identify dragging movement
    public void mousePressed(MouseEvent evt) {
        lastmousex = evt.getX();
        lastmousey = evt.getY();
        mbutton = evt.getButton();
    }

    public void mouseReleased(MouseEvent evt) {
        mbutton = MouseEvent.NOBUTTON;
    }

    // a hint that there is never two mouse buttons at once to act!
    public void mouseDragged(MouseEvent evt) {
        if (evt.isShiftDown() || mbutton == MouseEvent.BUTTON2) // middle button or shift pressed
        {
            // Each event sends only the movement since the previous one, at three units per pixel;
            // a 10 pixel drag to the right gives transx 30, which the next draw uses up.
            D.transx = (evt.getX() - lastmousex) * 3;
            D.transy = -(evt.getY() - lastmousey) * 3;
            lastmousex = evt.getX();
            lastmousey = evt.getY();
        } else if (evt.isControlDown() || mbutton == MouseEvent.BUTTON3) // right button or
                                                        // control pressed
        {
            D.transx = (evt.getX() - lastmousex) * 3;
            D.transz = (evt.getY() - lastmousey) * 3;
            lastmousex = evt.getX();
            lastmousey = evt.getY();
        } else {
            // One degree per pixel: horizontal motion turns about the Y axis and vertical motion
            // turns about the Z axis.
            D.rotx = (evt.getX() - lastmousex);
            D.roty = (evt.getY() - lastmousey);
            lastmousex = evt.getX();
            lastmousey = evt.getY();
        }
        D.step();
    }

    // zoom with mouse wheel
    public void mouseWheelMoved(MouseWheelEvent evt) {
        int notches = evt.getWheelRotation();

        // Each notch moves 100 units along Z; turning the wheel away from the user gives a
        // negative rotation, so transz becomes positive.
        D.transz = -notches * 100;
        D.step();
    }

    // toolbar action
    public void actionPerformed(ActionEvent evt) {

        Object source = evt.getSource();

        if (source == buttonrefresh) {
            regen();
        } else if (source == buttonexport) {
            aaexport.export(D.G, P);
        } else if (source == buttonparams) {
            P.show();
        }
    }

    // make changes in display when a slider changes
    public void stateChanged(ChangeEvent evt) {
        D.step();
    }

    // generate the object based on values found in the aaparams class and then
    // call actual display update
    public void regen() {
        B = new aagenbox(P.md, 0, P.minr, P.maxr, P.colors);
        D.update(B);
    }

    public void mouseExited(MouseEvent evt) {
    }

    public void mouseEntered(MouseEvent evt) {
    }

    public void mouseClicked(MouseEvent evt) {
    }

    public void mouseMoved(MouseEvent evt) {
    }

}
