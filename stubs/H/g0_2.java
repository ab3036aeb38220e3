// Stand-in for an unidentified library enum under its shortened name: C is the default constant.
package H;

public enum g0_2 implements d0_2 {
    C
}
