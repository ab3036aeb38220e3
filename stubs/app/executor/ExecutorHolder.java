// Stand-in for a library's holder of an executor service.
package app.executor;

import java.util.concurrent.ExecutorService;

public final class ExecutorHolder {
    public final ExecutorService executor;

    public ExecutorHolder(ExecutorService executor) {
        this.executor = executor;
    }
}