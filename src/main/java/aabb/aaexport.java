/*
 * Writes the current quad list to export.raw as plain text, one triangle per line of nine
 * tab-separated numbers. Each point is scaled the same way as when drawing: X by width, Y by
 * height and Z by length.
 */
package aabb;

import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

import javax.swing.JOptionPane;

public class aaexport {
    
     public static void export(Vector G, aaparams P) {
         double L = P.l;
         double W = P.w;
         double H = P.h;
         
       try (FileWriter fil = new FileWriter("export.raw")) {
           int l = G.size();
           for (int i=0; i<l; i++) {
               quad Q = (quad)G.get(i);
               // Each quad becomes two triangles, P1, P2, P3 and P3, P4, P1, which share the P1 to
               // P3 diagonal.
               fil.write(Q.P1.X*W + "\t" + Q.P1.Y*H + "\t" + Q.P1.Z*L + "\t" + Q.P2.X*W + "\t" + Q.P2.Y*H + "\t" + Q.P2.Z*L + "\t" + Q.P3.X*W + "\t" + Q.P3.Y*H + "\t" + Q.P3.Z*L + "\n");
               fil.write(Q.P3.X*W + "\t" + Q.P3.Y*H + "\t" + Q.P3.Z*L + "\t" + Q.P4.X*W + "\t" + Q.P4.Y*H + "\t" + Q.P4.Z*L + "\t" + Q.P1.X*W + "\t" + Q.P1.Y*H + "\t" + Q.P1.Z*L + "\n");
           }
       } catch (IOException E) {
           JOptionPane.showMessageDialog(null, "Export to export.raw failed: " + E.getMessage());
       }
         
         
    }
}
