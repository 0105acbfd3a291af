/*
 * One test a job, through the main window as aab_main starts it: start, refresh, export, the
 * parameters window and moving the view. Runs on a real display (Xvfb with Mesa under CI).
 */
package aabb;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JSlider;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import com.jogamp.opengl.GL2;
import com.jogamp.opengl.awt.GLCanvas;

public class aauitest {
    /**
     * The window, view and parameters window are built once and shared by every test, so each test
     * that moves a slider sets it back before it ends.
     */
    static aaui U;
    static aavis D;
    static aaparams P;
    /**
     * In toolbar order: refresh, export and parameters.
     */
    static JButton[] buttons = new JButton[3];

    static Object get(Object o, String name) throws Exception {
        // getDeclaredField searches only the object's own class, so the field must be declared
        // there, not inherited.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @BeforeClass
    public static void start() throws Exception {
        // load MouseEvent before the window exists: loading it later on the event thread can
        // deadlock with the X toolkit thread
        Class.forName("java.awt.event.MouseEvent");
        U = new aaui();
        D = (aavis) get(U, "D");
        P = (aaparams) get(U, "P");
        // The content pane holds the GL canvas at index 0 and the toolbar at index 1.
        JToolBar bar = (JToolBar) U.getContentPane().getComponent(1);
        for (int i = 0; i < 3; i++) buttons[i] = (JButton) bar.getComponent(i);
    }

    static void edt(Runnable r) throws Exception {
        // Blocks until r has run on the event thread; an exception thrown inside r comes back
        // wrapped in an InvocationTargetException.
        SwingUtilities.invokeAndWait(r);
    }

    // the view's list holds exactly the geometry of the window's current tree
    static void assertshown(aabox B) {
        Vector G = new Vector();
        B.putgeom(new coords(-0.5, -0.5, -0.5, 1, 1, 1), G);
        // Quads are compared in order by one coordinate each, so the view must keep the order in
        // which putgeom wrote them.
        assertEquals(G.size(), D.G.size());
        for (int i = 0; i < G.size(); i++)
            assertEquals(((quad) G.get(i)).P3.Y, ((quad) D.G.get(i)).P3.Y, 0);
    }

    static JSlider slider(int i) {
        // The parameters window groups three components per slider, starting at index 4. Slider 0
        // sets md, 1 to 3 set w, h and l, and 4 and 5 set minr and maxr in thousandths.
        return (JSlider) P.getContentPane().getComponent(4 + 3 * i);
    }

    @Test
    public void startshowswindowcanvastoolbarandfirsttree() throws Exception {
        assertTrue(U.isVisible());
        assertEquals("aabb", U.getTitle());
        assertTrue(U.getContentPane().getComponent(0) instanceof GLCanvas);
        assertEquals(3, ((JToolBar) U.getContentPane().getComponent(1)).getComponentCount());
        assertshown((aabox) get(U, "B"));
        // faces fade toward the grey background, not toward black
        float[] fog = new float[4];
        // The runnable runs on the GL thread with the context current, and true makes the call
        // wait until it returns.
        D.canvas.invoke(true, d -> { d.getGL().glGetFloatv(GL2.GL_FOG_COLOR, fog, 0); return true; });
        assertArrayEquals(new float[] { 0.3f, 0.3f, 0.3f, 1 }, fog, 0);
    }

    @Test
    public void refreshbuildsnewtreefromparameters() throws Exception {
        Object old = get(U, "B");
        // This gives md 2, minr 0.3 and maxr 0.4, then presses refresh.
        edt(() -> { slider(0).setValue(2); slider(4).setValue(300); slider(5).setValue(400); buttons[0].doClick(); });
        aagenbox B = (aagenbox) get(U, "B");
        assertNotSame(old, B);
        assertshown(B);
        aagenboxtest.walk(B, 2, 0.3, 0.4, false);
        // These are the starting values 5, 0.05 and 0.95 that other tests expect.
        edt(() -> { slider(0).setValue(5); slider(4).setValue(50); slider(5).setValue(950); });
    }

    @Test
    public void exportwritesscaledtriangles() throws Exception {
        // Deleting first means the file can only come from this export.
        Files.deleteIfExists(Paths.get("export.raw"));
        // Scales of 100, 200 and 300 multiply X, Y and Z of every written point.
        edt(() -> { slider(1).setValue(100); slider(2).setValue(200); slider(3).setValue(300); buttons[1].doClick(); });
        List<String> lines = Files.readAllLines(Paths.get("export.raw"));
        // Each quad is written as two triangles, one line each, holding three points of three
        // numbers.
        assertEquals(2 * D.G.size(), lines.size());
        for (int i = 0; i < D.G.size(); i++) {
            quad Q = (quad) D.G.get(i);
            String[] a = lines.get(2 * i).split("\t"), b = lines.get(2 * i + 1).split("\t");
            assertEquals(9, a.length);
            assertEquals(9, b.length);
            // In the first triangle, vertices 2 and 3 are P2 and P3. In the second, they are P4
            // and P1, so a[3] is P2.X and b[8] is P1.Z.
            assertEquals(Q.P2.X * 100, Double.parseDouble(a[3]), 1e-9);
            assertEquals(Q.P3.Y * 200, Double.parseDouble(a[7]), 1e-9);
            assertEquals(Q.P4.Z * 300, Double.parseDouble(b[5]), 1e-9);
            assertEquals(Q.P1.Z * 300, Double.parseDouble(b[8]), 1e-9);
        }
        edt(() -> { slider(1).setValue(400); slider(2).setValue(400); slider(3).setValue(400); });
    }

    @Test
    public void paramswindowslidersupdatefields() throws Exception {
        edt(() -> buttons[2].doClick());
        assertTrue(P.isVisible());
        assertEquals("Parameters", P.getTitle());
        edt(() -> { slider(0).setValue(7); slider(1).setValue(11); slider(2).setValue(12); slider(3).setValue(13);
            slider(4).setValue(600); slider(5).setValue(100);
            ((JCheckBox) P.getContentPane().getComponent(22)).setSelected(true); });
        // The fields change as soon as the sliders move, with no refresh needed.
        assertEquals(7, P.md);
        assertEquals(11, P.w);
        assertEquals(12, P.h);
        assertEquals(13, P.l);
        assertEquals(0.6, P.minr, 0);
        // Slider 5 at 100 lies below minr 0.6, yet maxr reads 0.6, so maxr is kept from falling
        // below minr.
        assertEquals(0.6, P.maxr, 0);
        assertTrue(P.colors);
        edt(() -> { slider(0).setValue(5); slider(1).setValue(400); slider(2).setValue(400); slider(3).setValue(400);
            slider(4).setValue(50); slider(5).setValue(950);
            ((JCheckBox) P.getContentPane().getComponent(22)).setSelected(false); P.setVisible(false); });
    }

    static void drag(Component c, int mods, int button, int dx, int dy) {
        // Press, drag and release all carry the same modifiers; only press and release name the
        // button.
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, mods, 100, 100, 1, false, button));
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_DRAGGED, 0, mods, 100 + dx, 100 + dy, 0, false, 0));
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, 0, mods, 100 + dx, 100 + dy, 1, false, button));
    }

    @Test
    public void mousemovesview() throws Exception {
        int[] v = new int[7];
        edt(() -> {
            // A plain drag rotates: a move of 10 across and -5 down gives rotx 10 and roty -5.
            drag(D.canvas, 0, MouseEvent.BUTTON1, 10, -5);
            v[0] = (int) D.rotx; v[1] = (int) D.roty;
            // Shift drags move in X and Y, and control drags move in X and Z.
            drag(D.canvas, InputEvent.SHIFT_DOWN_MASK, MouseEvent.BUTTON1, 4, 2);
            v[2] = D.transx; v[3] = D.transy;
            drag(D.canvas, InputEvent.CTRL_DOWN_MASK, MouseEvent.BUTTON1, -2, 6);
            v[4] = D.transx; v[5] = D.transz;
            D.canvas.dispatchEvent(new MouseWheelEvent(D.canvas, MouseEvent.MOUSE_WHEEL, 0, 0, 100, 100, 0, false,
                    MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, 2));
            v[6] = D.transz;
        });
        // The expected values are the trans and rot fields as read right after each gesture on the
        // event thread.
        assertArrayEquals(new int[] { 10, -5, 12, -6, -6, 18, -200 }, v);
        // the next frame drawn with GL uses the movement up
        for (int i = 0; i < 100 && D.transz != 0; i++) Thread.sleep(50);
        assertEquals(0, D.transz);
    }
}
