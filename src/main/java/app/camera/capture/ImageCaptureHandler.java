// The camera plugin's image-analysis stream state: where each frame map goes (completer, also read as the Kotlin property sink).
package app.camera.capture;

import app.channel.Completer;

public class ImageCaptureHandler extends app.frames.FrameRateLimiter {
    /** The Dart event sink that frame maps go to; null while nobody listens. */
    public volatile Completer completer;

    public ImageCaptureHandler() {
    }

    /** The same sink as completer, under the name the frame producer reads. */
    public Completer getSink() {
        return completer;
    }

    public void setSink(Completer sink) {
        this.completer = sink;
    }

    // Added for the frame producer (plugin/bridge/MultiCallback kind 3):

    /** Where frame maps are posted: the main thread. */
    public java.util.concurrent.Executor executor = command -> new android.os.Handler(android.os.Looper.getMainLooper()).post(command);
    /** The format frames are sent to Dart in. */
    public ImageFormat format = ImageFormat.JPEG;
    // lastFrameTime (ms, null before the first frame) and targetRate (fps, null for no limit) come from
    // FrameRateLimiter: this handler is the limiter the frame gate (ScanContinuation variant 5) reads.

    /** The common part of a frame map: size, format and rotation. */
    public java.util.LinkedHashMap<String, Object> imageData(app.camera.ImageProxyData image) {
        java.util.LinkedHashMap<String, Object> map = new java.util.LinkedHashMap<>();
        map.put("width", image.getWidth());
        map.put("height", image.getHeight());
        map.put("format", image.getFormat());
        map.put("rotation", image.getInfo().rotation());
        return map;
    }

    public static java.util.Map<String, Object> cropRect(app.camera.ImageProxyData image) {
        android.graphics.Rect rect = image.getCropRect();
        java.util.HashMap<String, Object> map = new java.util.HashMap<>();
        map.put("left", rect.left);
        map.put("top", rect.top);
        map.put("width", rect.width());
        map.put("height", rect.height());
        return map;
    }

    /** Each plane's bytes with its row and pixel stride. */
    public static java.util.List<java.util.Map<String, Object>> planes(app.camera.ImageProxyData image) {
        java.util.ArrayList<java.util.Map<String, Object>> list = new java.util.ArrayList<>();
        for (camera.ImagePlane plane : image.getPlanes()) {
            java.nio.ByteBuffer buffer = plane.getBuffer();
            buffer.rewind();
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            java.util.HashMap<String, Object> map = new java.util.HashMap<>();
            map.put("bytes", bytes);
            map.put("bytesPerRow", plane.getRowStride());
            map.put("bytesPerPixel", plane.getPixelStride());
            list.add(map);
        }
        return list;
    }
}
