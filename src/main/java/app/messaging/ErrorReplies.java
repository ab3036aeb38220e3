// Pigeon's error reply: [code, message, details] for a thrown error, sent through the call's result.
package app.messaging;

import android.util.Log;

import app.camera.capture.ResultWrapper;

import java.util.ArrayList;
import java.util.List;

public final class ErrorReplies {
    private ErrorReplies() {
    }

    public static List<Object> wrapError(Throwable error) {
        List<Object> list = new ArrayList<>();
        list.add(error.getClass().getSimpleName());
        list.add(error.toString());
        list.add("Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error));
        return list;
    }

    public static void replyWithError(ResultWrapper result, Throwable error) {
        result.error(error);
    }
}
