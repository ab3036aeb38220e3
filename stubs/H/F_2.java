// Stand-in for the camera plugin's capture parameters under a shortened name (passed on to the location step).
package H;

public class F_2 {
    public final Object params;

    public F_2(Object params) {
        this.params = params;
    }
}
