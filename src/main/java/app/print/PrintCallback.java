/*
 * Receives the results of method calls, routing them either to a print job or to a latch depending
 * on the kind. For a job, a byte array result becomes the job's document and completes layout; any
 * other outcome reports an error to the job.
 */
package app.print;

import android.print.PrintDocumentInfo;

import messaging.MethodResult;

import java.util.concurrent.CountDownLatch;

/**
 * Kind 0 reports to a PrintingJob. Any other kind only counts down a latch, so a waiter is released
 * on success, error and notImplemented alike.
 */
public final class PrintCallback implements MethodResult {
    public final int kind;
    public final Object target;

    public PrintCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void notImplemented() {
        switch (kind) {
            case 0 -> ((PrintingJob) target).reportError("notImplemented");
            default -> ((CountDownLatch) target).countDown();
        }
    }

    @Override
    public final void error(String code, String message, Object details) {
        switch (kind) {
            case 0 -> ((PrintingJob) target).reportError(message);
            default -> ((CountDownLatch) target).countDown();
        }
    }

    @Override
    public final void success(Object result) {
        switch (kind) {
            case 0 -> {
                PrintingJob printJob = (PrintingJob) target;
                // Only a byte array counts as a document. A null result or any other type reports
                // "Unknown data received".
                if (result instanceof byte[] raw) {

                    printJob.document = raw;
                    PrintDocumentInfo info = new PrintDocumentInfo.Builder(printJob.documentName)
                            .setContentType(0)
                            .build();

                    // Passing true tells the print framework the layout changed, using the info
                    // built from the job's document name.
                    printJob.layoutCallback.onLayoutFinished(info, true);
                } else {
                    printJob.reportError("Unknown data received");
                }
            }
            default -> ((CountDownLatch) target).countDown();
        }
    }
}
