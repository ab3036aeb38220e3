// Stand-in for kotlin.ResultKt.createFailure under a shortened name: the raw value of a failed result (see unsigned.Failure).
package results;

import unsigned.Failure;

public final class ResultKt {
    private ResultKt() {
    }

    public static Failure createFailure(Throwable exception) {
        return new Failure(exception);
    }
}
