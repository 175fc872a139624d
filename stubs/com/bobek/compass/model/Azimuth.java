// Stand-in for the bobek compass app's model (vendored source, not served): a heading in [0, 360) degrees.
package com.bobek.compass.model;

public class Azimuth {
    private final float degrees;

    public Azimuth(float degrees) {
        this.degrees = (degrees % 360 + 360) % 360;
    }

    public float getDegrees() {
        return degrees;
    }
}
