// Stand-in for pdfium's DocumentSource: openPdf(context, core, password) = createDocument.
package files;

import android.content.Context;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.IOException;

public interface PdfSource {
    PdfDocument openPdf(Context context, PdfiumCore core, String password) throws IOException;
}
