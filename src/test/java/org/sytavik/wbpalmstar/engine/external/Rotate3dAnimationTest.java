/*
 * Tests Rotate3dAnimation by swapping its private camera for a recording stub and running one
 * transformation step. It then checks the angles sent to each camera axis and where the resulting
 * matrix moves two points.
 */
package org.sytavik.wbpalmstar.engine.external;

import static org.junit.Assert.assertArrayEquals;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Transformation;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Rotate3dAnimationTest {
    // Robolectric's Camera does nothing: this one records the angles and turns by 90 degrees.
    static class RecordingCamera extends Camera {
        final float[] degrees = new float[3];
        @Override public void rotateX(float d) { degrees[0] += d; }
        @Override public void rotateY(float d) { degrees[1] += d; }
        @Override public void rotateZ(float d) { degrees[2] += d; }
        /**
         * A fixed 90-degree turn, whatever the recorded angles, lets the mapped points reveal the
         * pivot.
         */
        @Override public void getMatrix(Matrix m) { m.setRotate(90); }
    }

    @Test
    public void turnsFlaggedAxesAroundPivot() throws Exception {
        Rotate3dAnimation animation = new Rotate3dAnimation(50, 20, 5);
        animation.initialize(100, 40, 200, 80);
        RecordingCamera camera = new RecordingCamera();
        // The stub must be installed before applyTransformation reads the field.
        Field field = Rotate3dAnimation.class.getDeclaredField("camera");
        field.setAccessible(true);
        field.set(animation, camera);
        Transformation t = new Transformation();
        animation.applyTransformation(0.25f, t);
        // X and Z each receive 90 degrees in total, and Y receives none.
        assertArrayEquals(new float[] {90, 0, 90}, camera.degrees, 0.001f);
        float[] points = {50, 20, 60, 20};
        t.getMatrix().mapPoints(points);
        // (50,20) stays put, so it is the pivot; (60,20), 10 to its right, turns 90 degrees to
        // (50,30), 10 below it.
        assertArrayEquals(new float[] {50, 20, 50, 30}, points, 0.001f);
    }
}
