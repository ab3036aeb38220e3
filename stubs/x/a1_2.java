// Stand-in for a camera-pipe value type under its shortened name.
package x;

public class a1_2 {
}
