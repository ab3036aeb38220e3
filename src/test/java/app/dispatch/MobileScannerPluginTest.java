package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Surface;
import example.Host;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;

@RunWith(RobolectricTestRunner.class)
public class MobileScannerPluginTest {
    private static final String CHANNEL = "dev.steenbakker.mobile_scanner/scanner/method";

    @After
    public void noCamera() {
        System.clearProperty("camera.image");
    }

    @Test
    public void startRepliesTheCameraThenRefusesASecondStartUntilStopped() throws Exception {
        File frame = File.createTempFile("frame", ".png");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", frame);
        System.setProperty("camera.image", frame.getPath());
        Host host = new Host();

        String started = host.run("call " + CHANNEL + " start {\"facing\": 1, \"torch\": false}").get(0);
        assertTrue(started, started.startsWith("reply " + CHANNEL + " start success {"));
        assertTrue(started, started.contains("\"size\": {") && started.contains("64.0") && started.contains("48.0"));
        assertTrue(started, started.contains("\"numberOfCameras\": 1") && started.contains("\"cameraDirection\": 1"));
        assertEquals("reply " + CHANNEL + " start error MOBILE_SCANNER_ALREADY_STARTED_ERROR \"The scanner was already started.\" null",
                host.run("call " + CHANNEL + " start {\"facing\": 1}").get(0));

        assertEquals("reply " + CHANNEL + " stop success null", host.run("call " + CHANNEL + " stop null").get(0));
        assertTrue(host.run("call " + CHANNEL + " start {\"facing\": 1}").get(0).contains(" start success "));
    }

    @Test
    public void aRotatedDisplayIsAnOrientationEvent() throws Exception {
        Host host = new Host();
        host.run("listen dev.steenbakker.mobile_scanner/scanner/deviceOrientation null");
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
        assertEquals("reply " + CHANNEL + " analyzeImage success {\"data\": [{\"rawValue\": \"Strip lot 2417\", \"format\": 256}], \"name\": \"barcode\"}",
                new Host().run("call " + CHANNEL + " analyzeImage {\"filePath\": \"example/calls/barcode-qr.png\"}").get(0));
    }

    @Test
    public void analyzeImageWithNoBarcodeRepliesAnEmptyList() throws Exception {
        assertEquals("reply " + CHANNEL + " analyzeImage success {\"data\": [], \"name\": \"barcode\"}",
                new Host().run("call " + CHANNEL + " analyzeImage {\"filePath\": \"example/calls/barcode-none.png\"}").get(0));
    }
}
