// Stand-in for an unidentified library object that is a U4.d_2 under its shortened name.
package b5;

public interface b_2 extends U4.d_2 {
}
