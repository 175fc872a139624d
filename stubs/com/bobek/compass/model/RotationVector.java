// Stand-in for the bobek compass app's model (vendored source, not served): a rotation-vector sensor reading.
package com.bobek.compass.model;

public class RotationVector {
    public final float x;
    public final float y;
    public final float z;

    public RotationVector(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
