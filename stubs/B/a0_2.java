// Stand-in for camera-pipe's capture session manager under its shortened name: q = lock, f() = start.
package B;

public class a0_2 {
    public final Object q = new Object();
    public boolean started;

    public void f() {
        started = true;
    }
}
