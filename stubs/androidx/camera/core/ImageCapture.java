// Stand-in for the early CameraX alpha API (see CameraX.java): a capture that writes a plain small JPEG.
package androidx.camera.core;

import android.graphics.Bitmap;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCapture extends UseCase {
    public enum CaptureMode { MIN_LATENCY, MAX_QUALITY }

    public enum UseCaseError { UNKNOWN_ERROR, FILE_IO_ERROR }

    public interface OnImageSavedListener {
        void onImageSaved(File file);

        void onError(UseCaseError useCaseError, String message, Throwable cause);
    }

    public ImageCapture(ImageCaptureConfig config) {
    }

    /**
     * Writes a grey 90x160 JPEG and calls the listener before returning, where CameraX captures
     * from the bound camera.
     */
    public void takePicture(File file, OnImageSavedListener listener) {
        Bitmap bitmap = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF808080);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            listener.onError(UseCaseError.FILE_IO_ERROR, e.getMessage(), e);
            return;
        }
        listener.onImageSaved(file);
    }
}
