// Stand-in for Firebase components' Provider (get).
package inject;

public interface Provided {
    Object get();
}
