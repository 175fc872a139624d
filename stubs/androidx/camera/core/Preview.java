// Stand-in for the early CameraX alpha API (see CameraX.java): a preview that never delivers output.
package androidx.camera.core;

import android.graphics.SurfaceTexture;
import android.util.Size;

public class Preview extends UseCase {
    public Preview(PreviewConfig config) {
    }

    public void setOnPreviewOutputUpdateListener(OnPreviewOutputUpdateListener listener) {
    }

    public interface OnPreviewOutputUpdateListener {
        void onUpdated(PreviewOutput output);
    }

    public abstract static class PreviewOutput {
        public abstract SurfaceTexture getSurfaceTexture();

        public abstract Size getTextureSize();
    }
}
