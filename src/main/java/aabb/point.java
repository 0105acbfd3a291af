/*
 * A plain 3D position with public coordinates, zero by default.
 */
package aabb;

public class  point {
    
    public double X,Y,Z;
                    
    public point() {
       X=Y=Z=0; 
    }
    public point(double x, double y, double z) {
     X=x; Y=y; Z=z;
    }
}
