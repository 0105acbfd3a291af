/*
 * Empty leaf: it keeps its depth but adds no geometry when drawn.
 */
package aabb;

public class aanullbox extends aabox {
               
    public aanullbox(int depth) {
        D = depth;
    }
    
}
