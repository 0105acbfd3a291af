/*
 * Draws the shared quad list with JOGL and applies view movement step by step. Input code writes
 * pending translations and rotations into the public fields and calls step. display applies them
 * to the current matrices and then zeroes them, so the matrices keep the sum of all movements
 * since init. update rebuilds the list from a box tree, and each drawn point is scaled by the
 * parameter window's width, height and length.
 */
package aabb;

import java.awt.Container;
import java.util.Vector;

import com.jogamp.opengl.GL2;
import com.jogamp.opengl.GLAutoDrawable;
import com.jogamp.opengl.GLCapabilities;
import com.jogamp.opengl.GLEventListener;
import com.jogamp.opengl.GLProfile;
import com.jogamp.opengl.awt.GLCanvas;
import com.jogamp.opengl.glu.GLU;

// this class handles the actual display
// and mirrors geometry of the object to be displayed
// (the list of graphic primitives to display in C-OpenGL)
// on the Java side
public class aavis implements GLEventListener {

    // the panel on which the 3D display appears
    public GLCanvas canvas;

    // move speed on x, y and z
    public int transx;

    public int transy;

    public int transz;

    // rotation around the y and z axes
    public float rotx;

    public float roty;

    // G is the list of graphic primitives
    public Vector G;

    // basic objects for rendering
    private boolean stop = false;

    private GLU myGLU = new GLU();

    // params class to give parameter settings to renderer
    private aaparams P;

    // here the constructor gets the reference to the content pane
    // and adds the canvas to paint on.
    // by the way, add OpenGL graphics settings here (anti-aliasing anyone?)
    public aavis(Container content, aaparams params) {
        G = new Vector();
        P = params;

        transx = 0;
        transy = 0;

        GLCapabilities capabilities = new GLCapabilities(GLProfile.get(GLProfile.GL2));
        capabilities.setHardwareAccelerated(true);
        capabilities.setDoubleBuffered(true);

        canvas = new GLCanvas(capabilities);
        canvas.addGLEventListener(this);
        content.add("Center", canvas);
        canvas.setVisible(true);
    }

    // here, the first display of the canvas sets up some basic
    // display options. However, all further settings of position, material properties and such should be made inside the display method below.
    public void init(GLAutoDrawable drawable) {
        GL2 myGL = drawable.getGL().getGL2();

        // Projection is the current matrix, so the perspective and the -900 shift below both go
        // into it.
        myGL.glMatrixMode(GL2.GL_PROJECTION);

        myGL.glEnable(GL2.GL_DEPTH_TEST);
        myGL.glDepthMask(true);

        myGL.glClearColor(0.3f, 0.3f, 0.3f, 1.0f);

        // start a fog
        myGL.glEnable(GL2.GL_FOG);

        // Linear fog fades faces toward the fog colour between 10 and 2000 units.
        myGL.glFogi(GL2.GL_FOG_MODE, GL2.GL_LINEAR);
        myGL.glFogf(GL2.GL_FOG_START, 10.0f);
        myGL.glFogf(GL2.GL_FOG_END, 2000.0f);
        float[] FogCol = { 0.3f, 0.3f, 0.3f, 1.0f };
        myGL.glFogfv(GL2.GL_FOG_COLOR, FogCol, 0);

        // you should of course replace these simple lines by setting up the
        // projection nicely

        myGLU.gluPerspective(65.0, 1.0, 1.0, 5500.0);

        myGL.glTranslatef(0.0f, 0.0f, -900.0f);
    }

    public void reshape(GLAutoDrawable drawable, int x, int y, int width,
            int height) {
    }

    // main display task: show the Vector G that is filled by
    // aabox.putgeom() after recursive divisions
    public void display(GLAutoDrawable drawable) {
        GL2 myGL = drawable.getGL().getGL2();

        myGL.glMatrixMode(GL2.GL_PROJECTION);

        myGL.glClear(GL2.GL_COLOR_BUFFER_BIT);

        myGL.glClear(GL2.GL_DEPTH_BUFFER_BIT);

        // Translation goes into the projection matrix, so panning moves along screen axes whatever
        // the model's rotation.
        myGL.glTranslatef(transx, transy, transz);

        myGL.glMatrixMode(GL2.GL_MODELVIEW);
        // Rotations are appended to the model-view matrix, so they turn the model about its own
        // axes and add to earlier turns.
        myGL.glRotatef(rotx, 0, 1, 0);
        myGL.glRotatef(roty, 0, 0, 1);

        // Zeroing makes each pending movement apply once; otherwise any repaint, even a window
        // expose, would repeat it.
        transx = transz = transy = 0;
        rotx = roty = 0;

        myGL.glBegin(GL2.GL_QUADS);

        // the stuff from Vector G is drawn here with help from the p (points)
        // template
        for (int i = 0; i < G.size(); i++) {
            quad qtemp = (quad) G.get(i);
            myGL.glColor3d(qtemp.R, qtemp.G, qtemp.B);

            // Unit coordinates are scaled per axis: an X of 0.5 with width 400 becomes 200.
            myGL.glVertex3d(qtemp.P1.X * P.w, qtemp.P1.Y * P.h, qtemp.P1.Z
                    * P.l);
            myGL.glVertex3d(qtemp.P2.X * P.w, qtemp.P2.Y * P.h, qtemp.P2.Z
                    * P.l);
            myGL.glVertex3d(qtemp.P3.X * P.w, qtemp.P3.Y * P.h, qtemp.P3.Z
                    * P.l);
            myGL.glVertex3d(qtemp.P4.X * P.w, qtemp.P4.Y * P.h, qtemp.P4.Z
                    * P.l);
        }

        myGL.glEnd();
    }

    // this does not change the OpenGL list but the Java-list G that mirrors the
    // geometry to display
    public void update(aabox B) {
        G.clear();
        // The root box is the unit cube centred on the origin, from -0.5 to 0.5 on each axis.
        B.putgeom(new coords(-0.5, -0.5, -0.5, 1, 1, 1), G);
        canvas.repaint();
    }

    public void dispose(GLAutoDrawable drawable) {
    }

    public void displayChanged(GLAutoDrawable drawable, boolean modeChanged,
            boolean deviceChanged) {
    }

    // refresh screen
    public void step() {
        canvas.repaint();
    }
}
