// Stand-in for kotlin.Unit under its shortened name: the one value a is the unit.
package C5;

public final class z_2 {
    public static final z_2 a = new z_2();

    private z_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
