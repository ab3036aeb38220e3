// Stand-in for an unidentified library listener with c(value) under its shortened name.
package U4;

public interface d_2 {
    void c(e5.u_2 value);
}
