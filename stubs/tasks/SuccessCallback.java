// Stand-in for Play Services' OnSuccessListener under its shortened name.
package tasks;

public interface SuccessCallback {
    void onSuccess(Object result);
}
