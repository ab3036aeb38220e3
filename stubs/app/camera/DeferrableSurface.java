// Stand-in for CameraX DeferrableSurface under the name the code imports: a use count and a closed flag; release() closes it.
package app.camera;

public class DeferrableSurface {
    public boolean closed;
    public int useCount;

    /** decrementUseCount, and close the surface once nobody uses it. */
    public synchronized void release() {
        if (useCount > 0) {
            useCount--;
        }
        if (useCount == 0) {
            closed = true;
        }
    }

    @Override
    public String toString() {
        return "DeferrableSurface[closed: " + closed + ", use_count: " + useCount + "]";
    }
}
