// Stand-in for a camera-pipe value type under its shortened name (SwitchTask 0 returns it).
package d0;

public class e_2 {

    /** The primary provider entry (null: none). */
    public c_2 a;

    /** The secondary provider entry (null: none). */
    public c_2 b;
}
