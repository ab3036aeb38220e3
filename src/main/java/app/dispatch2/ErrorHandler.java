package app.dispatch2;

import result.ResultCallback;

/** Hands a crash-reporting plugin call's failure to its answer. */
public class ErrorHandler {
    public static void handleError(ResultCallback callback, Exception e) {
        callback.error(e);
    }
}
