// Stand-in for pdfium's PdfiumCore (a plain renderer: Robolectric has no native PDF renderer, android.graphics.pdf.PdfRenderer included): newDocument checks the PDF header and reads each page object's /MediaBox (else the one its /Pages gives, else US letter); pages render blank (white).
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Unlike pdfium, the password is ignored and closeDocument frees nothing; a page lacking a
 * /MediaBox takes the last /Pages box earlier in the file, not necessarily its parent's; pages
 * inside compressed object streams go uncounted. Sizes are rounded differences, so [0 0 595.2
 * 841.8] gives 595 by 842.
 */
public class PdfiumCore {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private static final Pattern PAGES = Pattern.compile("/Type\\s*/Pages(?![a-zA-Z])");
    private static final Pattern MEDIA_BOX = Pattern.compile("/MediaBox\\s*\\[\\s*(-?[\\d.]+)\\s+(-?[\\d.]+)\\s+(-?[\\d.]+)\\s+(-?[\\d.]+)\\s*\\]");

    public PdfiumCore(Context context) {
    }

    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        if (data == null || data.length < 5 || !new String(data, 0, 5, StandardCharsets.ISO_8859_1).equals("%PDF-")) {
            throw new IOException("File not in PDF format or corrupted.");
        }
        List<int[]> sizes = new ArrayList<>();
        int[] inherited = {612, 792};
        for (String object : new String(data, StandardCharsets.ISO_8859_1).split("endobj")) {
            Matcher box = MEDIA_BOX.matcher(object);
            int[] size = box.find() ? new int[] {
                    (int) Math.round(Double.parseDouble(box.group(3)) - Double.parseDouble(box.group(1))),
                    (int) Math.round(Double.parseDouble(box.group(4)) - Double.parseDouble(box.group(2)))} : null;
            if (PAGE.matcher(object).find()) {
                sizes.add(size != null ? size : inherited);
            } else if (size != null && PAGES.matcher(object).find()) {
                inherited = size;
            }
        }
        return new PdfDocument(data, sizes.toArray(new int[0][]));
    }

    public int getPageCount(PdfDocument document) {
        return document.pageCount;
    }

    public long openPage(PdfDocument document, int pageIndex) {
        if (pageIndex < 0 || pageIndex >= document.pageCount) {
            throw new IndexOutOfBoundsException("Page " + pageIndex + " of " + document.pageCount);
        }
        return pageIndex;
    }

    public int getPageWidthPoint(PdfDocument document, int pageIndex) {
        return document.pageSizes[pageIndex][0];
    }

    public int getPageHeightPoint(PdfDocument document, int pageIndex) {
        return document.pageSizes[pageIndex][1];
    }

    /** Renders the page into the given part of the bitmap: blank (white) here. */
    public void renderPageBitmap(PdfDocument document, Bitmap bitmap, int pageIndex, int startX, int startY, int drawSizeX, int drawSizeY) {
        openPage(document, pageIndex);
        Paint white = new Paint();
        white.setColor(Color.WHITE);
        new Canvas(bitmap).drawRect(startX, startY, startX + drawSizeX, startY + drawSizeY, white);
    }

    public void closeDocument(PdfDocument document) {
    }
}
