// Stand-in for CameraX's Futures helpers: a settable future with onDone listeners (ListenableFuture.addListener); empty = an immediate null future.
package app.camera;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public final class DoneFutures {
    public static final Future<Object> empty = settled(null);

    private DoneFutures() {
    }

    public static Future<Object> settled(Object value) {
        Settable<Object> future = new Settable<>();
        future.set(value);
        return future;
    }

    public interface Future<V> extends java.util.concurrent.Future<V> {
        void onDone(Executor executor, Runnable listener);
    }

    public static class Settable<V> extends CompletableFuture<V> implements Future<V> {
        public boolean set(V value) {
            return complete(value);
        }

        public boolean setException(Throwable error) {
            return completeExceptionally(error);
        }

        @Override
        public void onDone(Executor executor, Runnable listener) {
            // If the executor throws, this stub silently drops the error in the unused
            // whenComplete stage, while Guava's addListener logs that RuntimeException.
            whenComplete((v, e) -> executor.execute(listener));
        }
    }
}
