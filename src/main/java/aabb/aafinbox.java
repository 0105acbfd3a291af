/*
 * Leaf box that turns its coords into six slightly jittered quad faces in gray shades.
 */
package aabb;

import java.util.Vector;

public class aafinbox extends aabox {
    point P11,P12,P13,P14,P21,P22,P23,P24;
    // randomfactors for height, width and length and for color
    int rc;
    /**
     * rdW, rdH and rdL are fixed for each box, so its jitter stays the same every time geometry is
     * rebuilt from the same tree.
     */
    double rdW,rdH,rdL,rc1,rc2,rc3;
    
    public aafinbox(int depth, boolean colors) {
        D = depth;
        rdW = Math.random();
        rdH = Math.random();
        rdL = Math.random();
        // With colors on, rc is 0 or 1, giving the shades 0.1, 0.3 and 0.6 or the shades 0.5, 0.7
        // and 1.0; with colors off every box uses the lighter set.
        if (colors) rc = (int)(Math.random()*2); else rc=1;
        rc1 = rc*0.4+0.1;
        rc2 = rc*0.4+0.3;
        rc3 = rc*0.4+0.6;
    }
       
    public void putgeom(coords C, Vector G) {
        // sW, sH and sL are the deviations in x,y,z
        double sW = (rdW*C.W - C.W/2) * Math.sqrt(C.H*C.L)/2000;
        double sH = (rdH*C.H - C.H/2) * Math.sqrt(C.W*C.L)/2000;
        double sL = (rdL*C.L - C.L/2) * Math.sqrt(C.H*C.W)/2000;
        
        P11 = new point(C.X+sW, C.Y+sH, C.Z+sL);
        P12 = new point(C.X+C.W-sW, C.Y-sH, C.Z+sL);
        P13 = new point(C.X+C.W+sW, C.Y+C.H+sH, C.Z-sL);
        P14 = new point(C.X-sW, C.Y+C.H-sH, C.Z-sL);
        P21 = new point(C.X+sW, C.Y+sH, C.Z+C.L-sL);
        P22 = new point(C.X+C.W-sW, C.Y-sH, C.Z+C.L-sL);
        P23 = new point(C.X+C.W+sW, C.Y+C.H+sH, C.Z+C.L+sL);
        P24 = new point(C.X-sW, C.Y+C.H-sH, C.Z+C.L+sL);
        
        G.add(new quad(P11,P12,P13,P14,rc1,rc1,rc1));
        G.add(new quad(P21,P22,P23,P24,rc3,rc3,rc3));
        G.add(new quad(P11,P21,P24,P14,rc2,rc2,rc2));
        G.add(new quad(P12,P22,P23,P13,rc2,rc2,rc2));
        G.add(new quad(P11,P12,P22,P21,rc1,rc1,rc1));
        G.add(new quad(P14,P13,P23,P24,rc3,rc3,rc3));
    }
}
