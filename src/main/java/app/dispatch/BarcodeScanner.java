package app.dispatch;

import android.graphics.BitmapFactory;
import android.net.Uri;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.common.InputImage;
import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import model.CameraState;
import plugin.ResultCallback;

/**
 * The barcode scanner: its pending analyzeImage call, answered once, and the started camera with the
 * ML Kit scanner that reads its frames. The camera is the stand-in camera: one back camera whose frames
 * are the image file named by the system property camera.image (none when it is not set).
 */
public class BarcodeScanner {
    public ResultCallback pendingResult;
    /** The ML Kit scanner of the started camera; null while stopped. */
    public volatile com.google.mlkit.vision.barcode.BarcodeScanner scanner;
    private long nextTextureId;
    /** The started camera's thread, which hands its frames to the analyzer; shut down by stop. */
    private ScheduledExecutorService cameraThread;

    /**
     * Starts the camera facing 0 (front) or 1 (back) with a scanner for options, giving the analyzer a frame every
     * frameMillis on the camera's thread; what the start call replies.
     */
    public CameraState start(BarcodeScannerOptions options, int facing, String naturalOrientation, long frameMillis,
            Consumer<InputImage> analyzer) throws Exception {
        if (scanner != null) {
            throw new ChannelKindCompanion();
        }
        String frames = System.getProperty("camera.image");
        if (frames == null || facing != 1) {
            throw new NoCameraException();
        }
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(frames, size);
        if (size.outWidth <= 0 || size.outHeight <= 0) {
            throw new CameraOpenException();
        }
        InputImage frame = InputImage.fromFilePath(null, Uri.fromFile(new File(frames)));
        // The scanner factory (ML Kit's BarcodeScanning.getClient, with or without options).
        scanner = (com.google.mlkit.vision.barcode.BarcodeScanner) new camera.RequestPruner(
                1, null, null, "barcodeScannerFactory", "", 0, 0, 11).h(options);
        cameraThread = Executors.newSingleThreadScheduledExecutor(frameLoop -> {
            Thread thread = new Thread(frameLoop, "camera");
            thread.setDaemon(true);
            return thread;
        });
        cameraThread.scheduleWithFixedDelay(() -> analyzer.accept(frame), frameMillis, frameMillis, TimeUnit.MILLISECONDS);
        // The stand-in camera has no flash unit (torch state -1) and gives upright frames (sensor 0).
        return new CameraState(nextTextureId++, (double) size.outWidth, (double) size.outHeight, naturalOrientation,
                false, 0, -1, 1, facing);
    }

    /** Stops the camera and closes its scanner; nothing when already stopped. */
    public void stop() {
        if (scanner != null) {
            cameraThread.shutdownNow();
            scanner.close();
            scanner = null;
        }
    }
}
