/*
 * The rules the tree and its geometry rest on: the depth limit, the ratio range, the shades, the
 * split of a box's space, and the corners and faces that a leaf writes.
 */
package aabb;

import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.Test;

/**
 * Every check here builds its own trees and leaves, so no state is shared between tests.
 */
public class aagenboxtest {

    // checks every node below b: inner nodes above the depth limit with ratios in range, leaves
    // no deeper than md, and only the lighter shades when colors is off
    static void walk(aabox b, int md, double minr, double maxr, boolean colors) {
        if (b instanceof aagenbox) {
            aagenbox g = (aagenbox) b;
            assertTrue(g.D < md);
            // The ratio must fall in the half-open range from minr up to but not including maxr.
            assertTrue(g.P >= minr && g.P < maxr);
            // R selects one of three axes, as the split test below shows: 0 cuts W, 1 cuts H, 2
            // cuts L.
            assertTrue(g.R >= 0 && g.R <= 2);
            for (aabox c : g.split) {
                assertEquals(g.D + 1, c.D);
                walk(c, md, minr, maxr, colors);
            }
        } else {
            // Any node that is not an aagenbox must be one of the two leaf kinds.
            assertTrue(b instanceof aafinbox || b instanceof aanullbox);
            assertTrue(b.D <= md);
            if (!colors && b instanceof aafinbox) assertEquals(1, ((aafinbox) b).rc);
        }
    }

    @Test
    public void treekeepsdepthlimitratiosandshades() {
        for (int i = 0; i < 50; i++) {
            // With md 1 the root at depth 0 passes, but any aagenbox child at depth 1 fails D <
            // md, so every child must be a leaf.
            walk(new aagenbox(1, 0, 0.05, 0.95, false), 1, 0.05, 0.95, false);
            walk(new aagenbox(4, 0, 0.2, 0.3, false), 4, 0.2, 0.3, false);
        }
        boolean dark = false;
        // With colors on, at least one of 50 new leaves must take shade 0, which walk forbids when
        // colors is off.
        for (int i = 0; i < 50; i++) dark |= new aafinbox(1, true).rc == 0;
        assertTrue(dark);
    }

    @Test
    public void splitpartsfillthebox() {
        // A fixed ratio of 0.25 makes the cut point exact. For R 0, W 4 gives part zero W 1 and
        // part one X 1+1=2, W 3.
        aagenbox g = new aagenbox(1, 0, 0.25, 0.25, false);
        coords C = new coords(1, 2, 3, 4, 8, 16);
        // Rows follow R: for R 1, H 8 becomes 2 and 6 with part one at Y 4. For R 2, L 16 becomes
        // 4 and 12 with part one at Z 7.
        double[][] want = { { 1, 2, 3, 1, 8, 16, 2, 2, 3, 3, 8, 16 }, { 1, 2, 3, 4, 2, 16, 1, 4, 3, 4, 6, 16 },
                { 1, 2, 3, 4, 8, 4, 1, 2, 7, 4, 8, 12 } };
        for (g.R = 0; g.R < 3; g.R++) {
            coords a = g.coordsforzero(C), b = g.coordsforone(C);
            assertArrayEquals(want[g.R], new double[] { a.X, a.Y, a.Z, a.W, a.H, a.L, b.X, b.Y, b.Z, b.W, b.H, b.L }, 1e-12);
            // C is unchanged after both calls, so both parts are built without altering the box
            // passed in.
            assertArrayEquals(new double[] { 1, 2, 3, 4, 8, 16 }, new double[] { C.X, C.Y, C.Z, C.W, C.H, C.L }, 0);
        }
    }

    @Test
    public void leafwritessixfacesofitsbox() {
        aafinbox f = new aafinbox(1, false);
        f.rdW = f.rdH = f.rdL = 0.5; // no jitter
        Vector G = new Vector();
        // With no jitter the box spans X 1 to 5, Y 2 to 7 and Z 3 to 9, so every corner takes one
        // of those ends.
        f.putgeom(new coords(1, 2, 3, 4, 5, 6), G);
        assertEquals(6, G.size());
        // Faces come in pairs of equal shade: 0 and 1, 2 and 3, then 4 and 5.
        double[] shades = { 0.5, 1.0, 0.7, 0.7, 0.5, 1.0 };
        for (int i = 0; i < 6; i++) {
            quad q = (quad) G.get(i);
            assertEquals(shades[i], q.R, 1e-12);
            for (point p : new point[] { q.P1, q.P2, q.P3, q.P4 }) {
                assertTrue(p.X == 1 || p.X == 5);
                assertTrue(p.Y == 2 || p.Y == 7);
                assertTrue(p.Z == 3 || p.Z == 9);
            }
        }
        quad front = (quad) G.get(0), back = (quad) G.get(1);
        // The front face lies in the plane Z 3, with P1 at the low corner and P3 at the opposite
        // one.
        assertArrayEquals(new double[] { 1, 2, 3, 5, 7, 3 }, new double[] { front.P1.X, front.P1.Y, front.P1.Z,
                front.P3.X, front.P3.Y, front.P3.Z }, 0);
        assertArrayEquals(new double[] { 5, 2, 9, 1, 7, 9 }, new double[] { back.P2.X, back.P2.Y, back.P2.Z,
                back.P4.X, back.P4.Y, back.P4.Z }, 0);
    }

    @Test
    public void treegeometrystaysinsidetheunitcube() {
        Vector G = new Vector();
        new aagenbox(6, 0, 0.05, 0.95, true).putgeom(new coords(-0.5, -0.5, -0.5, 1, 1, 1), G);
        // Leaves write whole sets of six faces, so the total is a multiple of six.
        assertEquals(0, G.size() % 6);
        for (Object o : G) {
            quad q = (quad) o;
            for (point p : new point[] { q.P1, q.P2, q.P3, q.P4 })
                for (double v : new double[] { p.X, p.Y, p.Z }) assertTrue(Math.abs(v) < 0.501);
        }
    }
}
