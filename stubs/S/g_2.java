// Stand-in for CameraX's Futures helpers under their shortened name: e = nonCancellationPropagating, g = transformAsync,
// a = addCallback; Future is the settable future they work on.
package S;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class g_2 {
    private g_2() {
    }

    /** FutureCallback. */
    public interface Callback {
        void onSuccess(Object result);

        void onFailure(Throwable error);
    }

    /** A future set once, whose listeners run on their executors when it completes. */
    public static class Future implements concurrency.ListenableFuture {
        private final CountDownLatch done = new CountDownLatch(1);
        private final List<Runnable> listeners = new ArrayList<>();
        private boolean complete;
        private boolean cancelled;
        private Object value;
        private Throwable error;

        public boolean set(Object result) {
            return finish(result, null, false);
        }

        public boolean setException(Throwable failure) {
            return finish(null, failure, false);
        }

        private boolean finish(Object result, Throwable failure, boolean cancel) {
            List<Runnable> toRun;
            synchronized (this) {
                if (complete) {
                    return false;
                }
                complete = true;
                cancelled = cancel;
                value = result;
                error = failure;
                toRun = new ArrayList<>(listeners);
                listeners.clear();
            }
            done.countDown();
            toRun.forEach(Runnable::run);
            return true;
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            Runnable dispatch = () -> executor.execute(listener);
            synchronized (this) {
                if (!complete) {
                    listeners.add(dispatch);
                    return;
                }
            }
            dispatch.run();
        }

        /** addListener with the executor first. */
        public void a(Executor executor, Runnable listener) {
            addListener(listener, executor);
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return finish(null, new CancellationException(), true);
        }

        @Override
        public synchronized boolean isCancelled() {
            return cancelled;
        }

        @Override
        public synchronized boolean isDone() {
            return complete;
        }

        @Override
        public Object get() throws InterruptedException, ExecutionException {
            done.await();
            return outcome();
        }

        @Override
        public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
            if (!done.await(timeout, unit)) {
                throw new TimeoutException();
            }
            return outcome();
        }

        private synchronized Object outcome() throws ExecutionException {
            if (cancelled) {
                throw new CancellationException();
            }
            if (error != null) {
                throw new ExecutionException(error);
            }
            return value;
        }

        /** Hands the outcome of another future on to this one. */
        void follow(concurrency.ListenableFuture source) {
            source.addListener(() -> {
                try {
                    set(source.get());
                } catch (ExecutionException e) {
                    setException(e.getCause());
                } catch (Throwable e) {
                    // A cancelled source reaches this catch as a CancellationException, so the
                    // follower ends with it as an error: isCancelled() stays false and get()
                    // throws ExecutionException, unlike CameraX's futures, which mark the follower
                    // cancelled.
                    setException(e);
                }
            }, Runnable::run);
        }
    }

    /** nonCancellationPropagating: a future with the same outcome, whose cancellation leaves the source alone. */
    public static Future e(concurrency.ListenableFuture source) {
        Future future = new Future();
        future.follow(source);
        return future;
    }

    /** transformAsync: the future the function returns for the source's value. */
    public static Future g(concurrency.ListenableFuture source, futures.Adapter function, Executor executor) {
        Future future = new Future();
        source.addListener(() -> {
            try {
                future.follow(function.apply(source.get()));
            } catch (ExecutionException e) {
                future.setException(e.getCause());
            } catch (Throwable e) {
                future.setException(e);
            }
        }, executor);
        return future;
    }

    /** addCallback: tells the callback the future's outcome on the executor. */
    public static void a(concurrency.ListenableFuture future, Callback callback, Executor executor) {
        future.addListener(() -> {
            Object result;
            try {
                result = future.get();
            } catch (ExecutionException e) {
                callback.onFailure(e.getCause());
                return;
            } catch (Throwable e) {
                callback.onFailure(e);
                return;
            }
            callback.onSuccess(result);
        }, executor);
    }
}
