// Stand-in for the system's print service and print spooler (Robolectric has none): takes the print job, lays the document out and writes it as the print dialog would, and completes the job when a PDF was written.
package print;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.ILayoutResultCallback;
import android.print.IPrintDocumentAdapter;
import android.print.IPrintManager;
import android.print.IWriteResultCallback;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentInfo;
import android.print.PrintJobId;
import android.print.PrintJobInfo;
import android.print.PrintManager;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Lays out and writes each print job on the main looper as soon as print returns, with no user
 * step, unlike the system print dialog, where nothing is laid out or written until the user
 * confirms the job; the job is completed only when the written file starts with the PDF signature.
 */
public final class PrintSpooler extends IPrintManager.Default {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<PrintJobId, PrintJobInfo> jobs = new HashMap<>();

    public PrintSpooler(Context context) {
        this.context = context;
    }

    @Override
    public Bundle print(String name, IPrintDocumentAdapter adapter, PrintAttributes attributes, String packageName, int appId, int userId) {
        PrintJobInfo job = new PrintJobInfo();
        job.setId(new PrintJobId());
        job.setLabel(name);
        job.setAppId(appId);
        job.setAttributes(attributes);
        job.setState(PrintJobInfo.STATE_CREATED);
        jobs.put(job.getId(), job);
        Bundle result = new Bundle();
        result.putParcelable(PrintManager.EXTRA_PRINT_JOB, new PrintJobInfo(job));
        result.putParcelable(PrintManager.EXTRA_PRINT_DIALOG_INTENT, PendingIntent.getActivity(context, 0,
                new Intent("android.print.PRINT_DIALOG"), PendingIntent.FLAG_IMMUTABLE).getIntentSender());
        // The print dialog: the app lays the document out on the page asked for, then writes all of it.
        main.post(() -> {
            try {
                adapter.start();
                adapter.layout(null, attributes, new ILayoutResultCallback.Default() {
                    @Override
                    public void onLayoutFinished(PrintDocumentInfo info, boolean changed, int sequence) {
                        write(job, adapter);
                    }

                    @Override
                    public void onLayoutFailed(CharSequence error, int sequence) {
                        end(job, adapter, PrintJobInfo.STATE_FAILED, error);
                    }
                }, new Bundle(), 0);
            } catch (Exception e) {
                end(job, adapter, PrintJobInfo.STATE_FAILED, e.getMessage());
            }
        });
        return result;
    }

    private void write(PrintJobInfo job, IPrintDocumentAdapter adapter) {
        try {
            File file = File.createTempFile("print", ".pdf");
            file.deleteOnExit();
            adapter.write(new PageRange[]{PageRange.ALL_PAGES}, ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_WRITE_ONLY),
                    new IWriteResultCallback.Default() {
                        @Override
                        public void onWriteFinished(PageRange[] pages, int sequence) {
                            // The printer takes PDF only.
                            boolean pdf;
                            try {
                                pdf = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF");
                            } catch (IOException e) {
                                pdf = false;
                            }
                            end(job, adapter, pdf ? PrintJobInfo.STATE_COMPLETED : PrintJobInfo.STATE_FAILED, pdf ? null : "Not a PDF document");
                        }

                        @Override
                        public void onWriteFailed(CharSequence error, int sequence) {
                            end(job, adapter, PrintJobInfo.STATE_FAILED, error);
                        }
                    }, 0);
        } catch (Exception e) {
            end(job, adapter, PrintJobInfo.STATE_FAILED, e.getMessage());
        }
    }

    /** The job ends in the state; the app's adapter is finished. */
    private void end(PrintJobInfo job, IPrintDocumentAdapter adapter, int state, CharSequence status) {
        job.setState(state);
        job.setStatus(status);
        try {
            adapter.finish();
        } catch (Exception ignored) {
            // The app is gone.
        }
    }

    @Override
    public PrintJobInfo getPrintJobInfo(PrintJobId id, int appId, int userId) {
        PrintJobInfo job = jobs.get(id);
        return job == null ? null : new PrintJobInfo(job);
    }
}
