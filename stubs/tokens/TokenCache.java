// Stand-in for a library's token cache: get() acquires once, then returns the cached token.
package tokens;

import components.TokenAcquirer;

public class TokenCache {
    public final TokenAcquirer acquirer;
    private Object token;

    public TokenCache(TokenAcquirer acquirer) {
        this.acquirer = acquirer;
    }

    public synchronized Object get() {
        if (token == null) {
            token = acquirer.acquire();
        }
        return token;
    }
}
