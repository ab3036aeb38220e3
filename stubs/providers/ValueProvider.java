// Stand-in for Firebase components' Provider (provide = get) under a shortened name.
package providers;

public interface ValueProvider {
    Object provide();
}
