// Stand-in for CameraX's ImageCapture use case over the stand-in camera: takePicture writes the camera's still image (app.camera.StandInCamera's picture) as a JPEG to the requested file, mirrored if the metadata asks, and reports back.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

public class ImageCapture {
    public static final int ERROR_FILE_IO = 1;
    public static final int ERROR_CAPTURE_FAILED = 2;

    private volatile int targetRotation;

    public ImageCapture() {
    }

    public int getTargetRotation() {
        return targetRotation;
    }

    public void setTargetRotation(int rotation) {
        this.targetRotation = rotation;
    }

    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        Bitmap still = app.camera.StandInCamera.still();
        if (options.getMetadata() != null && options.getMetadata().isReversedHorizontal()) {
            Matrix mirror = new Matrix();
            mirror.preScale(-1f, 1f);
            still = Bitmap.createBitmap(still, 0, 0, still.getWidth(), still.getHeight(), mirror, false);
        }
        File file = options.getFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            still.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            ImageCaptureException error = new ImageCaptureException(ERROR_FILE_IO, "Failed to write " + file, e);
            executor.execute(() -> callback.onError(error));
            return;
        }
        OutputFileResults results = new OutputFileResults(Uri.fromFile(file));
        executor.execute(() -> callback.onImageSaved(results));
    }

    /** Told when a picture is saved, or why it was not. */
    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    /** How a saved picture is written: mirrored horizontally or not. */
    public static final class Metadata {
        private boolean reversedHorizontal;

        public Metadata() {
        }

        public boolean isReversedHorizontal() {
            return reversedHorizontal;
        }

        public void setReversedHorizontal(boolean reversedHorizontal) {
            this.reversedHorizontal = reversedHorizontal;
        }
    }

    /** Where a picture is saved (a file) and with which metadata. */
    public static final class OutputFileOptions {
        private final File file;
        private final Metadata metadata;

        OutputFileOptions(File file, Metadata metadata) {
            this.file = file;
            this.metadata = metadata;
        }

        public File getFile() {
            return file;
        }

        public Metadata getMetadata() {
            return metadata;
        }

        public static final class Builder {
            private final File file;
            private Metadata metadata = new Metadata();

            public Builder(File file) {
                this.file = file;
            }

            public Builder setMetadata(Metadata metadata) {
                this.metadata = metadata;
                return this;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file, metadata);
            }
        }
    }

    /** The outcome of a saved picture: where it went. */
    public static final class OutputFileResults {
        private final Uri savedUri;

        public OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }
}