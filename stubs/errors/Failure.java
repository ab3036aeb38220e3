// Stand-in for Pigeon's generated wrapError under a shortened name: of(exception) = the [code, message, details] error reply.
package errors;

import java.util.ArrayList;
import java.util.List;

public final class Failure {
    private Failure() {
    }

    /** A FlutterError-shaped exception (code, message, details fields) keeps its own; any other gives its class name, text and cause. */
    public static List<Object> of(Throwable exception) {
        List<Object> reply = new ArrayList<>(3);
        try {
            Object code = exception.getClass().getField("code").get(exception);
            Object details = exception.getClass().getField("details").get(exception);
            reply.add(code);
            reply.add(exception.getMessage());
            reply.add(details);
            return reply;
        } catch (ReflectiveOperationException notFlutterError) {
            reply.add(exception.getClass().getSimpleName());
            reply.add(exception.toString());
            reply.add("Cause: " + exception.getCause() + ", Stacktrace: " + android.util.Log.getStackTraceString(exception));
            return reply;
        }
    }
}
