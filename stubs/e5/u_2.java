// Stand-in for an unidentified Flutter engine value under its shortened name (only its type is used).
package e5;

public class u_2 {
}
