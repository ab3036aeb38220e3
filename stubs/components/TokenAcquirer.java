// Stand-in for a library's token source: acquire() = a fresh token.
package components;

public interface TokenAcquirer {
    Object acquire();
}
