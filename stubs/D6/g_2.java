// Stand-in for an unidentified library's object (an S6.j_2) under its shortened name.
package D6;

public interface g_2 extends S6.j_2 {
}
