// Stand-in for a result callback under a shortened name: onResult(value).
package app.camera;

public interface ResultForwarder {
    void onResult(Object value);
}
