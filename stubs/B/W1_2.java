// Stand-in for a camera-pipe completion callback under its shortened name: a(value) = complete with value; hands on to a CompletableFuture.
package B;

import java.util.concurrent.CompletableFuture;

public class W1_2 {
    public final CompletableFuture<Object> future = new CompletableFuture<>();

    public boolean a(Object value) {
        return future.complete(value);
    }
}
