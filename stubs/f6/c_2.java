// Stand-in for kotlinx.coroutines.flow.internal.NullSurrogateKt under its shortened name: b = the NULL symbol.
package f6;

public final class c_2 {
    public static final Object b = new Object() {
        @Override
        public String toString() {
            return "NULL";
        }
    };

    private c_2() {
    }
}
