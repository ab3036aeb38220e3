// The camera plugin's orientation source for captures: the display rotation (Surface.ROTATION_*) pictures are taken in.
package app.camera.capture;

public final class OrientationStreamListener {
    public volatile int surfaceOrientation;

    public OrientationStreamListener() {
    }
}