// Stand-in for the early CameraX alpha API (not served; no camera here): a device whose cameras show nothing.
package androidx.camera.core;

import androidx.lifecycle.LifecycleOwner;

public final class CameraX {
    private CameraX() {
    }

    public enum LensFacing { FRONT, BACK }

    public static String getCameraWithLensFacing(LensFacing lensFacing) {
        return String.valueOf(lensFacing.ordinal());
    }

    public static void unbindAll() {
    }

    /** Binding shows nothing: no preview frames arrive. */
    public static void bindToLifecycle(LifecycleOwner owner, UseCase... useCases) {
    }
}
