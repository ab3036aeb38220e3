// Stand-in for a camera-pipe config value passed to a dropped constructor argument under its shortened name (only its type is used).
package A;

public class F_2 {
}
