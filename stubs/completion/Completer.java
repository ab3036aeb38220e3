// Stand-in for an unidentified library completer of a String result.
package completion;

import java.util.concurrent.CompletableFuture;

public class Completer {
    public final CompletableFuture<String> future = new CompletableFuture<>();

    public void complete(String value) {
        future.complete(value);
    }
}
