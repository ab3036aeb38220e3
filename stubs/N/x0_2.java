// Stand-in for CameraX's LiveDataObservable.Result under its shortened name: a = the value.
package N;

public class x0_2 {
    public final Object a;

    public x0_2(Object a) {
        this.a = a;
    }
}
