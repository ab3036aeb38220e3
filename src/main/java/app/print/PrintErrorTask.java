/*
 * Ends a job's page rastering by calling the dispatcher's sendPageRasterEnd with the job and its
 * error message, on whichever thread runs the task.
 */
package app.print;

public final class PrintErrorTask implements Runnable {
    public final PrintingJob printJob;
    public final String message;
    public final int kind;

    public PrintErrorTask(
            PrintingJob printJob,
            String message,
            int kind
    ) {
        this.kind = kind;
        this.printJob = printJob;
        this.message = message;
    }

    @Override
    public final void run() {
        // Both branches take the same path, so the kind does not change the outcome.
        switch (kind) {
            case 0 -> {
                String errorMessage = message;
                PrintingJob printJob = this.printJob;

                printJob.dispatcher.sendPageRasterEnd(printJob, errorMessage);
            }
            default -> {
                String errorMessage = message;
                PrintingJob printJob = this.printJob;

                printJob.dispatcher.sendPageRasterEnd(printJob, errorMessage);
            }
        }
    }
}
