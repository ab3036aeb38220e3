// Stand-in for Guava's FutureCallback as CameraX uses it: onNext(result) = onSuccess, onFailure(error).
package futures;

public interface CompletionCallback {
    void onNext(Object result);

    void onFailure(Throwable error);
}
