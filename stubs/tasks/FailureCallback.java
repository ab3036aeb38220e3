// Stand-in for Play Services' OnFailureListener under its shortened name.
package tasks;

public interface FailureCallback {
    void onFailure(Exception exception);
}
