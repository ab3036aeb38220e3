// Stand-in for kotlin.Result.Failure under a shortened name: a failed result's raw value, holding its exception.
package unsigned;

public final class Failure implements java.io.Serializable {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }

    /** The same failure as the real kotlin.Result holds it (kotlin.ResultKt.createFailure). */
    public Object toKotlin() {
        return kotlin.ResultKt.createFailure(exception);
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ")";
    }
}
