// Stand-in for Play Services' RemoteCall: accept(client, taskCompletionSource).
package remote;

public interface ServiceCall {
    void accept(Object client, Object resultSource) throws android.os.RemoteException;
}
