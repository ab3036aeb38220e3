// The printing plugin's print job: a PrintDocumentAdapter that PrintManager runs (Dart lays the document out and sends the PDF), the HTML-to-PDF conversion through a WebView, and the PDF raster loop (pdfium) that sends each page to Dart.
package app.print;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.webkit.WebView;

import app.platform.bridge.PluginDispatcher;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;

public final class PrintingJob extends PrintDocumentAdapter {
    public final Context context;
    public final PluginDispatcher dispatcher;
    public final int id;
    public PrintJob printJob;
    public byte[] document;
    public String documentName;
    public PrintDocumentAdapter.LayoutResultCallback layoutCallback;
    private final Handler main = new Handler(Looper.getMainLooper());

    public PrintingJob(Context context, PluginDispatcher dispatcher, int id) {
        this.context = context;
        this.dispatcher = dispatcher;
        this.id = id;
    }

    /** Fails the pending layout with the message. */
    public void reportError(String message) {
        PrintDocumentAdapter.LayoutResultCallback callback = layoutCallback;
        if (callback != null) {
            callback.onLayoutFailed(message);
        }
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
        if (cancellationSignal != null && cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }
        layoutCallback = callback;
        PrintAttributes.MediaSize size = newAttributes.getMediaSize() != null ? newAttributes.getMediaSize() : PrintAttributes.MediaSize.ISO_A4;
        PrintAttributes.Margins margins = newAttributes.getMinMargins() != null ? newAttributes.getMinMargins() : PrintAttributes.Margins.NO_MARGINS;
        // Dart lays the document out on this page and answers with the PDF bytes (PrintCallback kind 0).
        HashMap<String, Object> args = new HashMap<>();
        args.put("width", size.getWidthMils() * 72.0 / 1000.0);
        args.put("height", size.getHeightMils() * 72.0 / 1000.0);
        args.put("marginLeft", margins.getLeftMils() * 72.0 / 1000.0);
        args.put("marginTop", margins.getTopMils() * 72.0 / 1000.0);
        args.put("marginRight", margins.getRightMils() * 72.0 / 1000.0);
        args.put("marginBottom", margins.getBottomMils() * 72.0 / 1000.0);
        args.put("job", id);
        dispatcher.channel.invokeMethod("onLayout", args, new PrintCallback(0, this));
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
        byte[] bytes = document;
        if (bytes == null) {
            callback.onWriteFailed("No document");
            return;
        }
        try (FileOutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
            out.write(bytes);
            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        } catch (IOException e) {
            callback.onWriteFailed(e.getMessage());
        }
    }

    /** Polls the system print job (PrintTaskRunnable tag 0) until it ends, then Dart hears the outcome. */
    @Override
    public void onFinish() {
        final boolean[] checking = {true};
        Thread poller = new Thread(() -> {
            while (checking[0]) {
                main.post(new PrintTaskRunnable(0, this, checking));
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "printing-poll");
        poller.setDaemon(true);
        poller.start();
    }

    /** Starts printing through the system PrintManager; Dart is asked for the document in onLayout. */
    public void printPdf(String name, PrintAttributes.MediaSize size) {
        documentName = name;
        try {
            PrintManager manager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
            PrintAttributes attributes = new PrintAttributes.Builder().setMediaSize(size != null ? size : PrintAttributes.MediaSize.ISO_A4).build();
            printJob = manager.print(name, this, attributes);
            if (printJob == null) {
                // No print service on this device (the framework then never calls onFinish): the poll reports "Unable to print".
                onFinish();
            }
        } catch (Exception e) {
            main.post(new PrintTaskRunnable(1, this, e));
        }
    }

    /** Lays the HTML out in a WebView; the PDF (or the error) reaches Dart through PrintWebViewClient. */
    public void convertHtml(String html, String baseUrl, PrintAttributes.MediaSize size, PrintAttributes.Margins margins) {
        main.post(() -> {
            WebView webView = new webview.PlainWebView(context);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.setWebViewClient(new PrintWebViewClient(this, size, margins, webView));
            webView.loadDataWithBaseURL(baseUrl, html, "text/HTML", "UTF-8", null);
        });
    }

    /** Renders the given pages (all when null or empty) at scale on a worker thread; each page goes to Dart, then the end (or the error). */
    public void rasterPdf(byte[] data, List<Integer> pages, double scale) {
        Thread worker = new Thread(() -> {
            try {
                PdfiumCore core = new PdfiumCore(context);
                PdfDocument document = core.newDocument(data, null);
                try {
                    int count = core.getPageCount(document);
                    for (int index = 0; index < count; index++) {
                        if (pages != null && !pages.isEmpty() && !pages.contains(index)) {
                            continue;
                        }
                        core.openPage(document, index);
                        int width = Math.max(1, (int) (core.getPageWidthPoint(document, index) * scale));
                        int height = Math.max(1, (int) (core.getPageHeightPoint(document, index) * scale));
                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        bitmap.eraseColor(0xFFFFFFFF);
                        core.renderPageBitmap(document, bitmap, index, 0, 0, width, height);
                        ByteBuffer buffer = ByteBuffer.allocate(width * height * 4);
                        bitmap.copyPixelsToBuffer(buffer);
                        bitmap.recycle();
                        main.post(new PageRasterTask(this, buffer, width, height));
                    }
                } finally {
                    core.closeDocument(document);
                }
                main.post(new PrintErrorTask(this, null, 0));
            } catch (IOException e) {
                main.post(new PrintErrorTask(this, e.getMessage(), 1));
            }
        }, "printing-raster");
        worker.setUncaughtExceptionHandler(new PrintErrorHandler(this));
        worker.start();
    }
}
