// Stand-in for CameraX's Observable.Observer under its shortened name: a(value) = onNewData.
package N;

public interface B0_2 {
    void a(Object value);
}
