// Stand-in for a library's supplier (get).
package app.provider;

public interface ValueProvider {
    Object get();
}