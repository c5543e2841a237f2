/*
 * Spins a view through one full turn about any mix of the X, Y and Z axes around a fixed pivot,
 * building each frame's matrix with a Camera that initialize must create first.
 */
package org.sytavik.wbpalmstar.engine.external;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class Rotate3dAnimation extends Animation {
    private final float pivotX;
    private final float pivotY;
    private Camera camera;
    // Bit flags: 1 = rotate around X, 2 = around Y, 4 = around Z
    private int rotationAxes;

    public Rotate3dAnimation(float pivotX, float pivotY, int rotationAxes) {
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.rotationAxes = rotationAxes;
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation t) {
        // An interpolatedTime of 0.25 gives 90 degrees.
        final float degrees = 360.0f * interpolatedTime;
        final Matrix matrix = t.getMatrix();
        // save and restore keep rotations from piling up on the camera across frames.
        camera.save();
        // Flags combine, so 3 rotates around both X and Y.
        if((rotationAxes & 1) == 1)
            camera.rotateX(degrees);
        if((rotationAxes & 2) == 2)
            camera.rotateY(degrees);
        if((rotationAxes & 4) == 4)
            camera.rotateZ(degrees);
        camera.getMatrix(matrix);
        camera.restore();
        // Moving the pivot to the origin before rotating and back after makes the view turn about
        // (pivotX, pivotY).
        matrix.preTranslate(-pivotX, -pivotY);
        matrix.postTranslate(pivotX, pivotY);
    }

    @Override
    public final void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }
}
