// Stand-in for kotlin.ResultKt.throwOnFailure under a shortened name.
package app.config;

public final class FailureChecks {
    private FailureChecks() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
