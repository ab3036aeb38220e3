// Stand-in for an unidentified library value (only its type is used) under its shortened name.
package g4;

public class g_2 {
}
