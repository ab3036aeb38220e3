// Helper for CoroutineImpl: a failed Result's raw form (Result.Failure), as the state machines check it with throwOnFailure.
package app.coroutine.impl;

public final class ResultBox {
    private ResultBox() {
    }

    public static Object failure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
