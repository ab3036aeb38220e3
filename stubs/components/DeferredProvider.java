// Stand-in for Firebase components' OptionalProvider: an empty delegate until provided, and a waiting listener.
package components;

import inject.ProvideListener;
import inject.Provided;

public class DeferredProvider {
    public static final Provided EMPTY = () -> null;
    public volatile Provided delegate = EMPTY;
    public ProvideListener listener;

    public DeferredProvider(ProvideListener listener) {
        this.listener = listener;
    }
}
