package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ExifInterface;
import example.Host;
import java.io.File;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class CameraPluginTest {
    private static final String API = "dev.flutter.pigeon.camerawesome.CameraInterface.";

    private static String only(List<String> printed) {
        assertEquals(printed.toString(), 1, printed.size());
        return printed.get(0);
    }

    @Test
    public void cameraCallsThroughTheChannels() throws Exception {
        Host host = new Host();
        assertEquals("reply " + API + "setZoom [false]", only(host.run(API + "setZoom [2.0]")));
        // The user denies the camera: the reply leaves it out.
        host.run("grant");
        List<String> denied = host.run(API + "requestPermissions [false]");
        assertTrue(denied.get(0), denied.get(0).startsWith("started android.content.pm.action.REQUEST_PERMISSIONS "));
        assertEquals(List.of(denied.get(0), "reply " + API + "requestPermissions [[]]"), denied);
        host.run(API + "setupCamera []");
        assertEquals("reply " + API + "setZoom [true]", only(host.run(API + "setZoom [2.0]")));
        assertEquals("reply " + API + "getPreviewTextureId [0.0]", only(host.run(API + "getPreviewTextureId [0]")));
        // Two sensors on the one camera: the capture that isn't there is replied as an error.
        String photo = File.createTempFile("photo", ".jpg").getPath();
        String twoSensors = only(host.run(API + "takePhoto [[{\"#129\": [{\"#132\": 0}]}, {\"#129\": [{\"#132\": 0}]}], [\""
                + photo + "\", \"" + photo + "\"]]"));
        assertTrue(twoSensors, twoSensors.startsWith("reply " + API + "takePhoto [\"IndexOutOfBoundsException\""));

        // Frames flow while someone listens; none after the stream is cancelled; a frame dropped with no
        // listener is still closed, so frames come again on the next listen.
        host.run(API + "setupImageAnalysisStream [\"nv21\", 4, null, true]");
        host.run("wait 300");
        host.run("listen camerawesome/images");
        List<String> frames = host.run("wait 400");
        assertTrue(frames.toString(), frames.size() >= 2);
        assertTrue(frames.get(0), frames.get(0).startsWith("event camerawesome/images {"));
        for (String field : List.of("\"width\": 4", "\"height\": 4", "\"format\": 35", "\"nv21Image\": bytes[")) {
            assertTrue(frames.get(0), frames.get(0).contains(field));
        }
        host.run("cancel camerawesome/images");
        host.run("wait 100");
        assertEquals(List.of(), host.run("wait 300"));
        host.run(API + "stopAnalysis []");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photoGetsTheColourMatrixAndTheLocation() throws Exception {
        Host host = new Host();
        // The user grants the camera and fine location (coarse location, not named, is denied).
        host.run("grant " + Manifest.permission.CAMERA + " " + Manifest.permission.ACCESS_FINE_LOCATION);
        List<String> granted = host.run(API + "requestPermissions [true]");
        assertEquals("reply " + API + "requestPermissions [[\"camera\", \"location\"]]", granted.get(granted.size() - 1));
        host.run("location 48.5 -2.25");
        File photo = File.createTempFile("photo", ".jpg");
        host.run(API + "setupCamera []");
        host.run(API + "setFilter [[1.0,0,0,0,0, 0,0,0,0,0, 0,0,0,0,0, 0,0,0,1.0,0]]");
        host.run(API + "setExifPreferences [{\"#128\": [true]}]");
        assertEquals("reply " + API + "takePhoto [true]",
                only(host.run(API + "takePhoto [[{\"#129\": [{\"#132\": 0}]}], [\"" + photo + "\"]]")));
        // Native graphics (legacy Canvas draws nothing); BitmapFactory.decodeFile then needs
        // --add-opens java.base/java.io=ALL-UNNAMED. The matrix keeps only red: rows red, green, blue, white
        // become red, black, black, red (JPEG blurs red into the black rows).
        Bitmap saved = BitmapFactory.decodeFile(photo.getPath());
        for (int y = 0; y < 4; y++) {
            int pixel = saved.getPixel(0, y);
            assertTrue(Integer.toHexString(pixel), Color.green(pixel) < 0x40 && Color.blue(pixel) < 0x40);
        }
        assertTrue(Color.red(saved.getPixel(0, 3)) > 0x80);
        float[] latLong = new float[2];
        assertTrue(new ExifInterface(photo.getPath()).getLatLong(latLong));
        assertEquals(48.5, latLong[0], 0.01);
        assertEquals(-2.25, latLong[1], 0.01);
    }

    @Test
    public void displayRotationSendsAnOrientationEvent() throws Exception {
        Host host = new Host();
        host.run("listen camerawesome/orientation");
        assertEquals(List.of("event camerawesome/orientation \"LANDSCAPE_LEFT\""), host.run("rotate 90"));
    }

    @Test
    public void rgbaBecomesAJpegOfTheSameColours() throws Exception {
        String reply = only(new Host().run("dev.flutter.pigeon.camerawesome.AnalysisImageUtils.bgra8888toJpeg [{\"#130\": [{\"#131\": 3}, "
                + "[255,0,0,255, 255,0,0,255, 255,0,0,255, 255,0,0,255], 2, 2, null, null, null]}, 100]"));
        assertTrue(reply, reply.contains("[{\"#130\": [{\"#131\": 0}, bytes["));
        String[] numbers = reply.substring(reply.indexOf("bytes[") + 6, reply.indexOf(']', reply.indexOf("bytes["))).split(", ");
        byte[] jpeg = new byte[numbers.length];
        for (int i = 0; i < jpeg.length; i++) {
            jpeg[i] = Byte.parseByte(numbers[i]);
        }
        Bitmap image = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // Red stays red (JPEG shares colour over 2x2 pixels, so one colour is what a 2x2 image can give back).
        int pixel = image.getPixel(1, 1);
        assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60);
    }
}
