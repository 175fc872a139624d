/*
 * Turns rotation-vector sensor readings into a compass azimuth in degrees, corrected for the
 * screen's rotation, and passes each value to one CompassListener. Callers set the listener, then
 * call start to register at the fastest sensor rate and stop to unregister. Every event is handled
 * under a lock on this object. Rotation-vector events go through MathUtils.calculateAzimuth with
 * the current display rotation, while accelerometer and magnetic-field events, when delivered, are
 * smoothed into the gravity and geomagnetic arrays.
 */
package com.lannebex.android.utils.compass;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.view.Display;
import android.view.Surface;

import com.bobek.compass.model.Azimuth;
import com.bobek.compass.model.RotationVector;
import com.bobek.compass.util.MathUtils;

public class  CompassHandler implements SensorEventListener {

    private static final String TAG = "SensorEventListener";
    private final SensorManager sensorManager;
    private final Sensor gsensor;
    /**
     * The Activity is kept so the current display, and from it the screen rotation, can be found.
     */
    private final Activity context;
    /**
     * Smoothed x, y and z readings that start at zero and change only inside onSensorChanged,
     * under its lock.
     */
    private final float[] mGravity = new float[3];
    private final float[] mGeomagnetic = new float[3];
    /**
     * Last azimuth sent, truncated toward zero to whole degrees, so 359.7 is kept as 359.
     */
    private int lastDegress;

    public interface CompassListener {
        void onNewAzimuth(float azimuth);
    }
    private CompassListener listener;

    public CompassHandler(Activity context) {
        sensorManager =
                (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        gsensor =
                sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
       this.context = context;
    }

    public void start() {
        sensorManager.
                registerListener(this, gsensor,
                        SensorManager.SENSOR_DELAY_FASTEST);
    }

    public void stop() {
        // Unregisters this handler from every sensor it was registered for.
        sensorManager.unregisterListener(this);
    }

    /**
     * Must be called before start, because azimuth events call the listener without checking it
     * for null.
     */
    public void setListener(CompassListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        synchronized (this) {
            // Low-pass weight: each reading moves the stored value 3% of the way toward the
            // sample, so from 0 with a sample of 10 the value becomes 0.3.
            final float alpha = 0.97f;

            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {

                mGravity[0] = alpha * mGravity[0]
                        + (1 - alpha) * event.values[0];
                mGravity[1] = alpha * mGravity[1]
                        + (1 - alpha) * event.values[1];
                mGravity[2] = alpha * mGravity[2]
                        + (1 - alpha) * event.values[2];

            }

            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD){

                mGeomagnetic[0] = alpha * mGeomagnetic[0]
                        + (1 - alpha) * event.values[0];
                mGeomagnetic[1] = alpha * mGeomagnetic[1]
                        + (1 - alpha) * event.values[1];
                mGeomagnetic[2] = alpha * mGeomagnetic[2]
                        + (1 - alpha) * event.values[2];
            }

            if(event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
                // Only the first three rotation-vector components are used, and passing the
                // display rotation makes the azimuth follow the screen's current orientation
                // rather than the device's natural one.
                final Azimuth azimuth = MathUtils.calculateAzimuth(new RotationVector(event.values[0], event.values[1], event.values[2]), getDisplayRotation());
                listener.onNewAzimuth(azimuth.getDegrees());
                lastDegress = (int) azimuth.getDegrees();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Maps Surface rotation constants to DisplayRotation; when there is no display, or the value
     * is any other rotation, the result is ROTATION_0.
     */
    private DisplayRotation getDisplayRotation() {
        Integer displayRotation = null;
        if (getDisplayCompat() != null) {
            displayRotation = getDisplayCompat().getRotation();
        }
        if (displayRotation != null) {
            switch (displayRotation) {
                case Surface.ROTATION_90:
                    return DisplayRotation.ROTATION_90;
                case Surface.ROTATION_180:
                    return DisplayRotation.ROTATION_180;
                case Surface.ROTATION_270:
                    return DisplayRotation.ROTATION_270;
            }
        }
        return DisplayRotation.ROTATION_0;
    }

    private Display getDisplayCompat() {
        // Activity.getDisplay exists from API 30 onward; older versions use the window manager's
        // default display instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return context.getDisplay();
        }

        return context.getWindowManager().getDefaultDisplay();
    }
}
