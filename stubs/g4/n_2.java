// Stand-in for Firebase Sessions' settings data store under its shortened name.
package g4;

public class n_2 {
}
