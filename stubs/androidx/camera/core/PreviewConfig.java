// Stand-in for the early CameraX alpha API (see CameraX.java): preview settings, which a camera that shows nothing ignores.
package androidx.camera.core;

public final class PreviewConfig {
    public static final class Builder {
        public Builder setLensFacing(CameraX.LensFacing lensFacing) {
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public PreviewConfig build() {
            return new PreviewConfig();
        }
    }
}
