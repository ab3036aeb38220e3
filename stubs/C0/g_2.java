// Stand-in for kotlin.KotlinNothingValueException under a shortened name: thrown where a Nothing-returning call returned.
package C0;

public final class g_2 extends RuntimeException {
    public g_2(int kind) {
        super("This code is unreachable: a call that never returns has returned");
    }
}
