/*
 * Prints the page once a WebView finishes loading. It builds print attributes from the stored
 * media size and margins at a 600 by 600 resolution, creates the WebView's print adapter and
 * starts its layout pass.
 */
package app.print;

import app.config.TaggedAdapter;

import android.content.Context;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class PrintWebViewClient extends WebViewClient {
    public final PrintingJob owner;
    public final PrintAttributes.MediaSize mediaSize;
    public final PrintAttributes.Margins margins;
    public final WebView webView;

    public PrintWebViewClient(PrintingJob owner, PrintAttributes.MediaSize mediaSize, PrintAttributes.Margins margins, WebView webView) {
        this.owner = owner;
        this.mediaSize = mediaSize;
        this.margins = margins;
        this.webView = webView;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        // The resolution id and label are both "pdf", and the margins are passed as minimum
        // margins.
        PrintAttributes attributes = new PrintAttributes.Builder().setMediaSize(this.mediaSize).setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600)).setMinMargins(this.margins).build();
        PrintDocumentAdapter adapter = this.webView.createPrintDocumentAdapter("printing");
        Context context = this.owner.context;
        TaggedAdapter layoutCallback = new TaggedAdapter(1, this);
        // Layout runs with the owner's context and a tag-1 TaggedAdapter wrapped in b.b_2, and the
        // adapter itself is also passed along.
        adapter.onLayout(null, attributes, null, new b.b_2(context, layoutCallback, adapter), null);
    }
}
