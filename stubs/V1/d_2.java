// Stand-in for Firebase datatransport's Priority under its shortened name.
package V1;

public enum d_2 {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
