// Stand-in for the camera device with CameraX's Preview and ImageAnalysis over it: one back camera whose picture is the image file named by system property camera.image, else a plain generated 4x4 image; frames go to the analyzer as YUV_420_888, the next only once the last is closed.
package app.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.Size;
import android.view.Surface;
import java.nio.ByteBuffer;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class StandInCamera {
    private ScheduledExecutorService analysis;
    private volatile Frame open;

    /** The camera's picture: the file named by camera.image, or 4x4 pixels in red, green, blue and white rows. */
    public static Bitmap still() {
        String source = System.getProperty("camera.image");
        Bitmap image = source == null ? null : BitmapFactory.decodeFile(source);
        if (image != null) {
            return image;
        }
        int[] rows = {Color.RED, Color.GREEN, Color.BLUE, Color.WHITE};
        Bitmap generated = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 4; y++) {
            for (int x = 0; x < 4; x++) {
                generated.setPixel(x, y, rows[y]);
            }
        }
        return generated;
    }

    /** Preview: asks the provider for a surface of the picture's size (SurfaceRequest). */
    public void startPreview(java.util.function.Consumer<CaptureRequest2> provider) {
        Bitmap picture = still();
        Size size = new Size(picture.getWidth(), picture.getHeight());
        provider.accept(new CaptureRequest2() {
            @Override
            public Size getResolution() {
                return size;
            }

            @Override
            public void supplySurface(Surface surface, java.util.concurrent.Executor executor, java.util.function.Consumer<Object> resultListener) {
                if (surface == null || !surface.isValid()) {
                    executor.execute(() -> resultListener.accept("invalid surface"));
                }
            }
        });
    }

    /** Image analysis: every periodMs, a new frame to the analyzer if the last one was closed. */
    public synchronized void startAnalysis(ImageProcessor analyzer, long periodMs) {
        stopAnalysis();
        analysis = Executors.newSingleThreadScheduledExecutor();
        analysis.scheduleWithFixedDelay(() -> {
            if (open == null) {
                Frame frame = new Frame(still());
                open = frame;
                analyzer.processImage(frame);
            }
        }, 0, periodMs, TimeUnit.MILLISECONDS);
    }

    public synchronized void stopAnalysis() {
        if (analysis != null) {
            analysis.shutdownNow();
            analysis = null;
        }
    }

    /** A YUV_420_888 frame (BT.601) of a picture, planes with pixel stride 1. */
    private final class Frame implements ImageProxyData {
        private final int width;
        private final int height;
        private final camera.ImagePlane[] planes;

        Frame(Bitmap picture) {
            width = picture.getWidth();
            height = picture.getHeight();
            int cw = (width + 1) / 2;
            int ch = (height + 1) / 2;
            byte[] y = new byte[width * height];
            byte[] u = new byte[cw * ch];
            byte[] v = new byte[cw * ch];
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    int c = picture.getPixel(col, row);
                    int r = Color.red(c), g = Color.green(c), b = Color.blue(c);
                    y[row * width + col] = (byte) clamp(0.299 * r + 0.587 * g + 0.114 * b);
                    if (row % 2 == 0 && col % 2 == 0) {
                        u[(row / 2) * cw + col / 2] = (byte) clamp(128 - 0.168736 * r - 0.331264 * g + 0.5 * b);
                        v[(row / 2) * cw + col / 2] = (byte) clamp(128 + 0.5 * r - 0.418688 * g - 0.081312 * b);
                    }
                }
            }
            planes = new camera.ImagePlane[] {plane(y, width), plane(u, cw), plane(v, cw)};
        }

        private int clamp(double value) {
            return (int) Math.max(0, Math.min(255, Math.round(value)));
        }

        private camera.ImagePlane plane(byte[] bytes, int rowStride) {
            return new camera.ImagePlane() {
                @Override
                public ByteBuffer getBuffer() {
                    return ByteBuffer.wrap(bytes);
                }

                @Override
                public int getPixelStride() {
                    return 1;
                }

                @Override
                public int getRowStride() {
                    return rowStride;
                }
            };
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public camera.ImagePlane[] getPlanes() {
            return planes;
        }

        @Override
        public int getFormat() {
            return android.graphics.ImageFormat.YUV_420_888;
        }

        @Override
        public Rect getCropRect() {
            return new Rect(0, 0, width, height);
        }

        @Override
        public Info getInfo() {
            return () -> 0;
        }

        @Override
        public void close() {
            if (open == this) {
                open = null;
            }
        }
    }
}
