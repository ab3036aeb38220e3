// The printing plugin's HTML-to-PDF layout callback: once the WebView's adapter has laid the page out, it writes the PDF into a cache file and hands the bytes (or an error message) to the callback (TaggedAdapter kind 1).
package b;

import android.content.Context;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PdfPrintCallbacks;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import app.config.TaggedAdapter;

/**
 * Each path through layout, file creation and write ends in one call to the callback:
 * onHtmlRendered with the PDF bytes, or onHtmlError.
 */
public final class b_2 extends PdfPrintCallbacks.Layout {
    public final Context context;
    public final TaggedAdapter callback;
    public final PrintDocumentAdapter adapter;

    public b_2(Context context, TaggedAdapter callback, PrintDocumentAdapter adapter) {
        this.context = context;
        this.callback = callback;
        this.adapter = adapter;
    }

    @Override
    public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
        File file;
        ParcelFileDescriptor descriptor;
        try {
            // The file gets a unique name in the app's cache directory, so concurrent conversions
            // do not share a file.
            file = File.createTempFile("printing", ".pdf", context.getCacheDir());
            // The file is opened read-write and truncated so the adapter writes into an empty
            // file.
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_TRUNCATE);
        } catch (IOException e) {
            callback.onHtmlError(e.getMessage());
            return;
        }
        final File out = file;
        final ParcelFileDescriptor fd = descriptor;
        // The whole document is requested; the new CancellationSignal is never cancelled here, so
        // only the adapter itself can end the write with onWriteCancelled.
        adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, fd, new CancellationSignal(), new PdfPrintCallbacks.Write() {
            @Override
            public void onWriteFinished(PageRange[] pages) {
                try {
                    // The descriptor is closed before the file is read back, and the finally
                    // deletes the temp file whether or not reading succeeds.
                    close(fd);
                    byte[] bytes = Files.readAllBytes(out.toPath());
                    callback.onHtmlRendered(bytes);
                } catch (IOException e) {
                    callback.onHtmlError(e.getMessage());
                } finally {
                    out.delete();
                }
            }

            @Override
            public void onWriteFailed(CharSequence error) {
                close(fd);
                out.delete();
                // A null error from the adapter is replaced by a fixed message, so Dart always
                // receives text.
                callback.onHtmlError(error == null ? "Unable to write the PDF" : error.toString());
            }

            @Override
            public void onWriteCancelled() {
                close(fd);
                out.delete();
                callback.onHtmlError("Cancelled");
            }
        });
    }

    @Override
    public void onLayoutFailed(CharSequence error) {
        callback.onHtmlError(error == null ? "Unable to lay the page out" : error.toString());
    }

    @Override
    public void onLayoutCancelled() {
        callback.onHtmlError("Cancelled");
    }

    /** Closes the descriptor; a failed close doesn't lose the PDF (Robolectric on JDK 17 can't close it: java.io isn't opened to it). */
    private static void close(ParcelFileDescriptor fd) {
        try {
            // Errors on close are swallowed, so the finished or failed path still goes on to
            // report to the callback.
            fd.close();
        } catch (IOException | RuntimeException ignored) {
        }
    }
}
