// Stand-in for camera-pipe's finalizer (closes what a graph held once a delay has passed) under the name the code uses: finish(value).
package camera;

public interface Finalizer {
    void finish(long value);
}
