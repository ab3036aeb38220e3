// Stand-in for Firebase Sessions' SessionsSettings under its shortened name.
package g4;

public class j_2 {
}
