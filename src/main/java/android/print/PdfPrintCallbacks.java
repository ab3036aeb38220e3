// The printing plugin's layout and write callbacks with public constructors; they sit in package android.print because the SDK hides those constructors outside it.
package android.print;

public final class PdfPrintCallbacks {
    private PdfPrintCallbacks() {
    }

    public abstract static class Layout extends PrintDocumentAdapter.LayoutResultCallback {
        public Layout() {
        }
    }

    public abstract static class Write extends PrintDocumentAdapter.WriteResultCallback {
        public Write() {
        }
    }
}
