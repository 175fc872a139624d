// Stand-in for the bobek compass app's maths (vendored source, not served): azimuth from a rotation vector per display rotation.
package com.bobek.compass.util;

import android.hardware.SensorManager;
import com.bobek.compass.model.Azimuth;
import com.bobek.compass.model.RotationVector;
import com.lannebex.android.utils.compass.DisplayRotation;

public final class MathUtils {
    private MathUtils() {
    }

    public static Azimuth calculateAzimuth(RotationVector vector, DisplayRotation rotation) {
        float[] matrix = new float[9];
        SensorManager.getRotationMatrixFromVector(matrix, new float[] {vector.x, vector.y, vector.z});
        int x = SensorManager.AXIS_X;
        int y = SensorManager.AXIS_Y;
        switch (rotation) {
            case ROTATION_90: x = SensorManager.AXIS_Y; y = SensorManager.AXIS_MINUS_X; break;
            case ROTATION_180: x = SensorManager.AXIS_MINUS_X; y = SensorManager.AXIS_MINUS_Y; break;
            case ROTATION_270: x = SensorManager.AXIS_MINUS_Y; y = SensorManager.AXIS_X; break;
            default: break;
        }
        float[] remapped = new float[9];
        SensorManager.remapCoordinateSystem(matrix, x, y, remapped);
        float[] orientation = SensorManager.getOrientation(remapped, new float[3]);
        return new Azimuth((float) Math.toDegrees(orientation[0]));
    }
}
