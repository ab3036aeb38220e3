/*
 * Drives the scanner plugin through example.Host's text commands ("call", "listen", "grant",
 * "wait") and checks the reply and event lines the host prints. The system property camera.image
 * points the fake camera at an image file, and without it start reports that no camera exists. The
 * plugin keeps state between calls on one host. A running scanner refuses a second start until
 * stop, and a permission request that is still open refuses another one until "grant" answers it.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Surface;
import example.Host;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;

@RunWith(RobolectricTestRunner.class)
public class MobileScannerPluginTest {
    private static final String CHANNEL = "dev.steenbakker.mobile_scanner/scanner/method";

    /**
     * Clears the camera image after each test, so a later test that expects no camera does not
     * inherit one.
     */
    @After
    public void noCamera() {
        System.clearProperty("camera.image");
    }

    @Test
    public void startRepliesTheCameraThenRefusesASecondStartUntilStopped() throws Exception {
        // A blank 64 by 48 image serves as the camera frame, and the start reply reports its size
        // as 64.0 and 48.0.
        File frame = File.createTempFile("frame", ".png");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", frame);
        System.setProperty("camera.image", frame.getPath());
        Host host = new Host();

        String started = host.run("call " + CHANNEL + " start {\"facing\": 1, \"torch\": false}").get(0);
        assertTrue(started, started.startsWith("reply " + CHANNEL + " start success {"));
        assertTrue(started, started.contains("\"size\": {") && started.contains("64.0") && started.contains("48.0"));
        assertTrue(started, started.contains("\"numberOfCameras\": 1") && started.contains("\"cameraDirection\": 1"));
        // The scanner from the first start is still running, so this start fails with the
        // already-started error.
        assertEquals("reply " + CHANNEL + " start error MOBILE_SCANNER_ALREADY_STARTED_ERROR \"The scanner was already started.\" null",
                host.run("call " + CHANNEL + " start {\"facing\": 1}").get(0));

        // Stop replies success with null, and after that a new start succeeds.
        assertEquals("reply " + CHANNEL + " stop success null", host.run("call " + CHANNEL + " stop null").get(0));
        assertTrue(host.run("call " + CHANNEL + " start {\"facing\": 1}").get(0).contains(" start success "));
    }

    @Test
    public void requestWaitsForTheUsersAnswer() throws Exception {
        Host host = new Host();
        // Asked, the request stays open until the user answers; a second one meanwhile is refused.
        assertTrue(host.run("call " + CHANNEL + " request null").get(0).startsWith("started android.content.pm.action.REQUEST_PERMISSIONS "));
        assertEquals("reply " + CHANNEL + " request error MOBILE_SCANNER_CAMERA_PERMISSION_REQUEST_PENDING "
                + "\"Another request is ongoing and multiple requests cannot be handled at once.\" null",
                host.run("call " + CHANNEL + " request null").get(0));
        // "grant" with no permission answers the open request, and the reply is false because the
        // camera permission was not given.
        assertEquals(List.of("reply " + CHANNEL + " request success false"), host.run("grant"));
        host.run("grant android.permission.CAMERA");
        // With CAMERA granted, a new request replies true as the second printed line.
        assertEquals("reply " + CHANNEL + " request success true", host.run("call " + CHANNEL + " request null").get(1));
        // Once the permission is granted, the state call replies 1.
        assertEquals("reply " + CHANNEL + " state success 1", host.run("call " + CHANNEL + " state null").get(0));
    }

    @Test
    public void aRotatedDisplayIsAnOrientationEvent() throws Exception {
        Host host = new Host();
        host.run("listen dev.steenbakker.mobile_scanner/scanner/deviceOrientation null");
        // A display rotation of 90 degrees becomes a LANDSCAPE_LEFT event on the orientation
        // stream once the looper settles.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
        host.settle(20);
        assertTrue(host.printed.toString(),
                host.printed.contains("event dev.steenbakker.mobile_scanner/scanner/deviceOrientation \"LANDSCAPE_LEFT\""));
    }

    @Test
    public void startWithoutACameraRepliesNoCamera() throws Exception {
        assertEquals("reply " + CHANNEL + " start error MOBILE_SCANNER_NO_CAMERA_ERROR \"No cameras available.\" null",
                new Host().run("call " + CHANNEL + " start {\"facing\": 1}").get(0));
    }

    @Test
    public void theCameraFramesQrCodeIsABarcodeEvent() throws Exception {
        // The camera frames come from the QR image. Speed 0 and timeout 50 are passed with start,
        // and the 500 ms wait gives the analyser time to handle frames and send the event.
        System.setProperty("camera.image", "example/calls/barcode-qr.png");
        Host host = new Host();
        host.run("listen dev.steenbakker.mobile_scanner/scanner/event null");
        host.run("call " + CHANNEL + " start {\"facing\": 1, \"speed\": 0, \"timeout\": 50}");
        host.run("wait 500");
        assertTrue(host.printed.toString(), host.printed.contains("event dev.steenbakker.mobile_scanner/scanner/event "
                + "{\"data\": [{\"rawValue\": \"Strip lot 2417\", \"format\": 256}], \"name\": \"barcode\"}"));
    }

    @Test
    public void analyzeImageRepliesItsBarcodes() throws Exception {
        // Decoding a file path replies with the same barcode payload as the camera stream: the raw
        // text and format 256 for the QR code.
        assertEquals("reply " + CHANNEL + " analyzeImage success {\"data\": [{\"rawValue\": \"Strip lot 2417\", \"format\": 256}], \"name\": \"barcode\"}",
                new Host().run("call " + CHANNEL + " analyzeImage {\"filePath\": \"example/calls/barcode-qr.png\"}").get(0));
    }

    @Test
    public void analyzeImageWithNoBarcodeRepliesAnEmptyList() throws Exception {
        // An image without a barcode still succeeds, with an empty data list.
        assertEquals("reply " + CHANNEL + " analyzeImage success {\"data\": [], \"name\": \"barcode\"}",
                new Host().run("call " + CHANNEL + " analyzeImage {\"filePath\": \"example/calls/barcode-none.png\"}").get(0));
    }
}
