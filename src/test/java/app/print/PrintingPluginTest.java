/*
 * Drives the printing plugin on net.nfet.printing through example.Host: raster and HTML
 * conversion, and printing a PDF. The events helper runs any setup lines, then calls the method,
 * which must reply 1. It waits 300 ms so the events sent in the background are printed, then drops
 * that reply line and cuts image byte lists down to the word bytes. What is left is the plain
 * event lines, which the tests compare in order. Dart's answers, such as the document for
 * onLayout, are set up beforehand with Host's "answer" command.
 */
package app.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import example.Host;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrintingPluginTest {
    /** Runs the lines before, calls the method (its reply is 1), lets the looper run, and gives the events (maybe sent before the reply), image bytes left out. */
    private static List<String> events(String method, String arguments, String... before) throws Exception {
        Host host = new Host();
        for (String line : before) {
            host.run(line);
        }
        // Copied into a mutable list, because the lines from the wait are appended and the reply
        // line is removed.
        List<String> lines = new ArrayList<>(host.run("call net.nfet.printing " + method + " " + arguments));
        lines.addAll(host.run("wait 300"));
        // remove returns true only if the reply line was present, so this both checks the reply
        // and takes it out.
        assertTrue(lines.toString(), lines.remove("reply net.nfet.printing " + method + " success 1"));
        // The regular expression turns each bytes[...] list into the word bytes, so the
        // expectations don't depend on the pixel data.
        lines.replaceAll(line -> line.replaceAll("bytes\\[[^]]*]", "bytes"));
        return lines;
    }

    /**
     * Each page size is multiplied by the scale: 40×0.25=10 by 20×0.25=5 for the first page, and 5
     * by 10 for the second.
     */
    @Test
    public void rasterOfTwoPagesSendsEachPageThenTheEnd() throws Exception {
        // Pages of 40x20 and 20x40 points at 18 dpi (scale 0.25).
        assertEquals(List.of("event net.nfet.printing onPageRasterized {\"image\": bytes, \"width\": 10, \"job\": 1, \"height\": 5}",
                "event net.nfet.printing onPageRasterized {\"image\": bytes, \"width\": 5, \"job\": 1, \"height\": 10}",
                "event net.nfet.printing onPageRasterEnd {\"job\": 1}"),
                events("rasterPdf", "{\"doc\": {\"#file\": \"example/calls/printing-two-pages.pdf\"}, \"scale\": 0.25, \"job\": 1}"));
    }

    @Test
    public void rasterOfNoPdfEndsWithTheError() throws Exception {
        // A file that is not a PDF gives no page events, only the end event carrying the error
        // text.
        assertEquals(List.of("event net.nfet.printing onPageRasterEnd {\"error\": \"File not in PDF format or corrupted.\", \"job\": 2}"),
                events("rasterPdf", "{\"doc\": {\"#file\": \"pom.xml\"}, \"scale\": 1.0, \"job\": 2}"));
    }

    @Test
    public void htmlBecomesPdfBytes() throws Exception {
        Host host = new Host();
        List<String> lines = new ArrayList<>(host.run("call net.nfet.printing convertHtml {\"html\": \"<p>Hi</p>\", \"width\": 40, \"height\": 20, "
                + "\"marginLeft\": 0, \"marginTop\": 0, \"marginRight\": 0, \"marginBottom\": 0, \"job\": 3}"));
        lines.addAll(host.run("wait 300"));
        // "%PDF" is 37, 80, 68, 70.
        assertTrue(lines.toString(), lines.stream().anyMatch(line -> line.startsWith("event net.nfet.printing onHtmlRendered {\"doc\": bytes[37, 80, 68, 70, ")
                && line.endsWith("\"job\": 3}")));
    }

    @Test
    public void printOfAPdfFileCompletes() throws Exception {
        // Dart answers onLayout with the file's bytes; the print spooler stand-in writes them and completes the job.
        List<String> lines = events("printPdf", "{\"name\": \"doc\", \"width\": 595, \"height\": 842, \"job\": 4}",
                "answer net.nfet.printing onLayout {\"#file\": \"example/calls/printing-two-pages.pdf\"}");
        // Printing opens the print dialog. That line is removed so the rest can be compared
        // exactly.
        assertTrue(lines.toString(), lines.remove("started android.print.PRINT_DIALOG"));
        // The onLayout event reports width 594.936 and height 841.968, even though the call asked
        // for 595 and 842.
        assertEquals(List.of("event net.nfet.printing onLayout {\"marginRight\": 0.0, \"width\": 594.936, \"marginBottom\": 0.0, \"job\": 4, "
                + "\"marginTop\": 0.0, \"height\": 841.968, \"marginLeft\": 0.0}",
                "event net.nfet.printing onCompleted {\"completed\": true, \"error\": null, \"job\": 4}"), lines);
    }

    @Test
    public void printWithoutDocumentFromDartFails() throws Exception {
        // Dart answers onLayout with null: the layout fails, and so does the print job.
        List<String> lines = events("printPdf", "{\"name\": \"doc\", \"job\": 5}");
        assertTrue(lines.toString(), lines.contains("event net.nfet.printing onCompleted {\"completed\": false, \"error\": \"Unable to print\", \"job\": 5}"));
    }
}
