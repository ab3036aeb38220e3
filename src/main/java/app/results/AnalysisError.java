// An operation's failure with a message and a code: an analyzer that is not found, a focus request cancelled.
package app.results;

public class AnalysisError extends Exception {
    public final int code;

    public AnalysisError(String message, int code) {
        super(message);
        this.code = code;
    }
}
