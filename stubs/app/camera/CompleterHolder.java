// Stand-in for a result callback under a shortened name: onResult(value).
package app.camera;

public interface CompleterHolder {
    void onResult(Object value);
}
