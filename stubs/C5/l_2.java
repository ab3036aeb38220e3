// Stand-in for kotlin.Result's box under a shortened name: X is the raw result (a value, or a failure from kotlin.ResultKt.createFailure); a(x) = exceptionOrNull.
package C5;

import kotlin.ResultKt;

public final class l_2 {
    public final Object X;

    public l_2(Object value) {
        this.X = value;
    }

    /** The failure's exception when value is a failed result, else null. */
    public static Throwable a(Object value) {
        try {
            ResultKt.throwOnFailure(value);
            return null;
        } catch (Throwable failure) {
            return failure;
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof l_2 && java.util.Objects.equals(X, ((l_2) other).X);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(X);
    }

    @Override
    public String toString() {
        Throwable failure = a(X);
        return failure != null ? "Failure(" + failure + ")" : "Success(" + X + ")";
    }
}