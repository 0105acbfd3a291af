/*
 * Base node of the box tree, whose default putgeom adds no geometry.
 */
package aabb;

import java.util.Vector;

public class aabox {
    // depth of this box into the fractal tree
    int D;
        
    // a method that puts the necessary geometry into the geomlist G
    public void putgeom(coords c, Vector G) {
    }
}
