// Stand-in for kotlin.Result's box under a shortened name: value is the raw result, a value or a unsigned.Failure.
package unsigned;

public final class Result {
    public final Object value;

    public Result(Object value) {
        this.value = value;
    }

    /** The raw result as the real kotlin.Result holds it. */
    public Object toKotlin() {
        return value instanceof Failure ? ((Failure) value).toKotlin() : value;
    }

    @Override
    public String toString() {
        return value instanceof Failure ? value.toString() : "Success(" + value + ")";
    }

    /** exceptionOrNull of a raw result: the exception of an unsigned.Failure or of a real kotlin failure, null for a value. */
    public static Throwable failureOf(Object raw) {
        if (raw instanceof Failure) {
            return ((Failure) raw).exception;
        }
        try {
            kotlin.ResultKt.throwOnFailure(raw);
            return null;
        } catch (Throwable failure) {
            return failure;
        }
    }
}
