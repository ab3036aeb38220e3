/*
 * Declares an image reader: size, format and capacity queries, acquiring frames, a listener paired
 * with an Executor, discarding pending images, closing, and its Surface.
 */
package app.camera;

import android.view.Surface;

import app.core.ImageFrame;
import java.util.concurrent.Executor;

public interface ImageReaderProxy extends ImageSource {
    int getWidth();

    int getHeight();

    int getImageFormat();

    int getMaxImages();

    ImageFrame acquireLatestImage();

    ImageFrame acquireNextImage();

    void close();

    void setOnImageAvailableListener(ImageReaderListener listener,
            Executor executor);

    void discardPendingImages();

    Surface getSurface();
}
