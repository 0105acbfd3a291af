/*
 * Four corners in drawing order plus red, green and blue shades between 0 and 1.
 */
package aabb;

public class quad  {
        
    point P1, P2, P3, P4;
    double R,G,B;
        
    public quad(point p1, point p2, point p3, point p4, double r, double g, double b) {
     P1 = p1;
     P2 = p2;
     P3 = p3;
     P4 = p4;
        R = r;
        G = g;
        B = b;
    }
}
