// Stand-in for a Kotlin string-concatenation helper under a shortened name: k(a, b, c) = a + b + c.
package A;

public final class r_2 {
    private r_2() {
    }

    public static String k(String first, String second, String third) {
        return first + second + third;
    }
}
