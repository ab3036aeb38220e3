// Stand-in for Firebase components' Deferred.DeferredHandler.
package inject;

public interface ProvideListener {
    void onProvided(Provided provided);
}
