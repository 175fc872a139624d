// Stand-in for the early CameraX alpha API (see CameraX.java): capture settings, which the plain stand-in picture ignores.
package androidx.camera.core;

import android.util.Rational;

public final class ImageCaptureConfig {
    public static final class Builder {
        public Builder setCaptureMode(ImageCapture.CaptureMode mode) {
            return this;
        }

        public Builder setLensFacing(CameraX.LensFacing lensFacing) {
            return this;
        }

        public Builder setTargetAspectRatio(Rational ratio) {
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public ImageCaptureConfig build() {
            return new ImageCaptureConfig();
        }
    }
}
