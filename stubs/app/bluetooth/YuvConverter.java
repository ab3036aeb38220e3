// Stand-in for CameraX's ImageUtil YUV helpers: YUV_420_888 planes to NV21, and to JPEG through android.graphics.YuvImage.
package app.bluetooth;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import camera.ImageFrame;
import camera.ImagePlane;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

public final class YuvConverter {
    private YuvConverter() {
    }

    public static byte[] toNv21(ImageFrame image) {
        int width = image.getWidth();
        int height = image.getHeight();
        ImagePlane[] planes = image.getPlanes();
        byte[] out = new byte[width * height + 2 * ((width + 1) / 2) * ((height + 1) / 2)];
        int pos = 0;
        ImagePlane y = planes[0];
        ByteBuffer yBuf = y.getBuffer();
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                out[pos++] = yBuf.get(row * y.getRowStride() + col * y.getPixelStride());
            }
        }
        ImagePlane u = planes[1];
        ImagePlane v = planes[2];
        ByteBuffer uBuf = u.getBuffer();
        ByteBuffer vBuf = v.getBuffer();
        for (int row = 0; row < (height + 1) / 2; row++) {
            for (int col = 0; col < (width + 1) / 2; col++) {
                out[pos++] = vBuf.get(row * v.getRowStride() + col * v.getPixelStride());
                out[pos++] = uBuf.get(row * u.getRowStride() + col * u.getPixelStride());
            }
        }
        return out;
    }

    public static byte[] yuvImageToJpegByteArray(ImageFrame image, Rect cropRect, int quality, int rotationDegrees) {
        byte[] nv21 = toNv21(image);
        YuvImage yuv = new YuvImage(nv21, ImageFormat.NV21, image.getWidth(), image.getHeight(), null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // rotationDegrees goes unused, so the JPEG carries no orientation, whereas CameraX writes
        // it as EXIF into the output; a failed encode also throws IllegalStateException, not
        // CameraX's CodecFailedException.
        if (!yuv.compressToJpeg(cropRect, quality, out)) {
            throw new IllegalStateException("YuvImage failed to encode the image to JPEG");
        }
        return out.toByteArray();
    }
}
