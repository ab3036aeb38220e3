// Stand-in for CameraX's Edge under its shortened name: b = the consumer fed through it.
package D0;

public class g_2 {
    public Object b;
}
