// Stand-in for a camera-pipe holder under its shortened name: X = the wrapped value.
package s;

public class g_2 {
    public Object X;
}
