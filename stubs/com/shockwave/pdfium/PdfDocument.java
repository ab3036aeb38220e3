// Stand-in for pdfium's PdfDocument: the opened document's bytes, its page count and each page's size in points.
package com.shockwave.pdfium;

public class PdfDocument {
    public final byte[] bytes;
    public final int pageCount;
    /** Width and height in points (1/72 inch) of each page, in the order the pages were found. */
    public final int[][] pageSizes;

    public PdfDocument(byte[] bytes, int pageCount) {
        this(bytes, new int[pageCount][]);
    }

    public PdfDocument(byte[] bytes, int[][] pageSizes) {
        this.bytes = bytes;
        this.pageCount = pageSizes.length;
        this.pageSizes = pageSizes;
    }
}
