/*
 * Holds a box's origin and signed extents, which the tree splits and the leaves turn into points.
 */
package aabb;

public class coords {
    // these basic data fields describe the positions and orientation
    // of an imaginable box.
    // X, Y and Z are the origin, L, W and H are the "length", "width",
    // and "height" of the box (cube). These lengths are given with direction.
    // Negative lengths and values between 0 and 1 are possible (and in many cases wanted).
    double X,Y,Z;
    double L,W,H;
    
    public coords() {}
    /**
     * Arguments come as width, height and length, unlike the field order L, W, H.
     */
    public coords(double x, double y, double z, double w, double h, double l) {
        X = x; Y = y; Z = z; L = l; W = w; H= h;
    }
    public coords copy() {
        return new coords(X,Y,Z,W,H,L);
    }
}
