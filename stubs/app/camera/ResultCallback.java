// Stand-in for a result callback under a shortened name: onResult(value).
package app.camera;

public interface ResultCallback {
    void onResult(Object value);
}
