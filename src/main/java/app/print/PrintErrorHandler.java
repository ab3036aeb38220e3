/*
 * Catches an uncaught exception from a print worker thread and posts its message to the main
 * looper. This way the job's raster-end notice is sent from the main thread, even when the message
 * is null.
 */
package app.print;

import android.os.Handler;
import android.os.Looper;

public final class PrintErrorHandler implements Thread.UncaughtExceptionHandler {
    public final PrintingJob printJob;

    public PrintErrorHandler(
            PrintingJob printJob
    ) {
        this.printJob = printJob;
    }

    @Override
    public final void uncaughtException(
            Thread thread,
            Throwable throwable
    ) {
        String errorMessage = throwable.getMessage();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new PrintErrorTask(printJob, errorMessage, 1));
    }
}
