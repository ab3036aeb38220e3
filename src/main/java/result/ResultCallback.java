package result;

/** The answer to one crash-reporting plugin call: a value, or the failure. */
public interface ResultCallback {
    void success(Object result);

    void error(Throwable error);
}
