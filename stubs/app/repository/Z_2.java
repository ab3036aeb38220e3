// Stand-in for a camera-pipe session holder under its shortened name: c = the session.
package app.repository;

public class Z_2 {
    public V0_2 c;
}
