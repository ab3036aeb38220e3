// Stand-in for a Firebase component holder (a Dagger provider, like B5.a_2) under its shortened name: Y = the held instance (the app).
package T4;

public class P_2 extends B5.a_2 {
    public Object Y;

    public P_2(Object value) {
        super(value);
        this.Y = value;
    }
}
