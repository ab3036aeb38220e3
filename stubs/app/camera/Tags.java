// Stand-in for CameraX's TagBundle: tags attached to a capture; EMPTY has none.
package app.camera;

public final class Tags {
    public static final Tags EMPTY = new Tags();

    private Tags() {
    }
}
