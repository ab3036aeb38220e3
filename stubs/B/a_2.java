// Stand-in for a camera-pipe action with one no-argument call a() under its shortened name (camera library, not served).
package B;

public interface a_2 {
    void a();
}
