// Stand-in for a library context value passed to a dropped constructor argument under its shortened name (only its type is used).
package E5;

public class g_2 {
}
