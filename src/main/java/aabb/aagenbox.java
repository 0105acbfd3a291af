/*
 * Inner node of the random box tree: it picks an axis and a ratio, and gives each child the part
 * of its own space on one side of that cut. The building recursion runs in the constructor, and
 * putgeom later walks the same tree. The same tree can therefore be drawn again without new random
 * choices, with split[0]'s faces added to the list before split[1]'s.
 */
package aabb;

import java.util.Vector;

public class aagenbox extends aabox {
    
    // split is the main datastructure of an abstract box.
    // each box that is not final is called an "abstract box"
    aabox[] split = new aabox[2];
    
    // split axis and split factor (how to cut apart the space inside the abstract box?)
    double P;
    /**
     * R picks the axis (0 is width along X, 1 is height along Y, 2 is length along Z), and P is
     * drawn from [minratio, maxratio).
     */
    int R;
    
    // the constructor puts into split[0] and split[1] objects of this class (if it's not
    // too deep in the tree yet) or final boxes if it is at the end of the recursion.
    // randomness in depth is built in by stopping before maxdepth with 20% probability;
    // a stopped branch becomes a final box or an empty box with 50/50 probability.
    public aagenbox(int maxdepth, int depth, double minratio, double maxratio, boolean colors) {
        D = depth;
        R = (int)(Math.random()*3);
        P = Math.random()*(maxratio-minratio)+minratio;
        
            // At maxdepth-1 the children are always leaves, so no leaf is deeper than maxdepth;
            // with maxdepth 1 the root's children are leaves at once.
            if (D>=maxdepth-1) {
                if (Math.random()>0.5) split[0] = new aafinbox(D+1, colors); else split[0]=new aanullbox(D+1);
                if (Math.random()>0.5) split[1] = new aafinbox(D+1, colors); else split[1]=new aanullbox(D+1);
            } else {
                if (Math.random()>0.2f) split[0] = new aagenbox(maxdepth,D+1, minratio, maxratio,colors); 
                else {if (Math.random()>0.5) split[0] = new aafinbox(D+1, colors); else split[0]=new aanullbox(D+1);}
                if (Math.random()>0.2f) split[1] = new aagenbox(maxdepth,D+1, minratio, maxratio,colors); 
                else {if (Math.random()>0.5) split[1] = new aafinbox(D+1, colors); else split[1]=new aanullbox(D+1);}
            }       
    }
    
    // helping function that recalculates the given coords C according to newly split space for
    // split[0].
    public coords coordsforzero(coords C) {
        // Copying leaves the caller's coords unchanged, since coordsforone still needs the
        // original values.
        coords ctemp = C.copy();
         
        if (R==0) {         
            ctemp.W*=P;
        } else if (R==1) {
            ctemp.H*=P;
        } else {
            ctemp.L*=P;
        }
        
        return ctemp;
    }
    
    // helping function that recalculates the given coords C according to newly split space for
    // split[1]. 
    public coords coordsforone(coords C) {
        coords ctemp = C.copy();
        
        if (R==0) {         
            // With W 1 and P 0.3, split[0] keeps X and width 0.3, and split[1] starts at X+0.3
            // with width 0.7, so the two parts fill the box exactly.
            ctemp.X+=C.W*P;
            ctemp.W*=1-P;
        } else if (R==1) {
            ctemp.Y+=C.H*P;
            ctemp.H*=1-P;
        } else {
            ctemp.Z+=C.L*P;
            ctemp.L*=1-P;
        }
        
        return ctemp;
    }
           
    // the actual recursion happens here: splitting the space and leaving to children
    // to do the drawing
    public void putgeom(coords C, Vector G) {
        split[0].putgeom(coordsforzero(C),G);
        split[1].putgeom(coordsforone(C),G);        
    }
}
