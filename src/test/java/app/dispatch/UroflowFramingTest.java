/*
 * Runs DispatchRunnable kind 8 on a byte buffer held in a Ref.ObjectRef. The runnable offers the
 * parsed records to a SinkHolder and writes back into the holder whatever bytes it could not use
 * yet. Each parse call adds one entry to offered, and a later call would continue from the tail
 * left in holder.element. Parse errors reach ConnectionErrors' listener as a type, a message and
 * the offending bytes in hex.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.analysis.UroflowmeterAnalysis;
import app.events.ConnectionErrors;
import kotlin.collections.CollectionsKt;
import flow.SinkHolder;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Ref;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The uroflowmeter's record framing: DispatchRunnable kind 8 on the notified bytes. */
@RunWith(RobolectricTestRunner.class)
public class UroflowFramingTest {
    /**
     * Collects one value per parse call, so index 0 belongs to the first call and index 1 to the
     * second.
     */
    private final List<Object> offered = new ArrayList<>();

    /**
     * Removes the listener, so the lambda that fills a test's error list does not outlive that
     * test.
     */
    @After
    public void noListener() {
        ConnectionErrors.setListener(null);
    }

    @Test
    public void framesGiveTheirRecordsAndTheUnfinishedTailStays() {
        // A stray start marker, a frame (header 00000102 0005 0009, samples 01 c8 ff), a frame whose payload is too
        // short (reported, skipped), a frame with no samples, then the start of a record still arriving.
        List<String> errors = new ArrayList<>();
        ConnectionErrors.setListener((type, message, details) -> errors.add(type + " " + message + " " + details));
        // Worked numbers: header bytes 00000102 are 258 and the record keeps 258000, 0005 and 0009
        // become 5 and 9, and sample c8 reads unsigned as 200. The 0000000a header gives 10000.
        Ref.ObjectRef<Object> holder = holder(hex("00aa00a1" + "0011" + "00aa00a1" + "0000010200050009" + "01c8ff" + "00aa55aa"
                + "00aa00a1" + "01020304" + "00aa55aa" + "00aa00a1" + "0000000a00010002" + "00aa55aa" + "00aa00a1" + "0000"));
        parse(holder);
        assertEquals(List.of(new UroflowmeterAnalysis(258000, 5, 9, List.of(1, 200)), new UroflowmeterAnalysis(10000, 1, 2, List.of())),
                offered.get(0));
        // The short frame is reported once with its 4-byte size and hex payload, and it adds no
        // record.
        assertEquals(List.of("PARSE_ERROR Invalid data size: 4, expected at least 8 01020304"), errors);
        // Only the last start marker and the two bytes after it remain, waiting for the rest of
        // that record.
        assertEquals("00aa00a10000", kotlin.text.HexExtensionsKt.toHexString((byte[]) holder.element, kotlin.text.HexFormat.Companion.getDefault()));
    }

    @Test
    public void theNoDataReplyGivesTheEmptyList() {
        // The no-data reply on its own is offered as Kotlin's shared empty list itself, which is
        // why the test checks identity.
        parse(holder(hex("93ffffffff53")));
        assertSame(CollectionsKt.emptyList(), offered.get(0));
        // Records before the no-data reply are kept, and only the reply stays for the next call.
        Ref.ObjectRef<Object> holder = holder(hex("00aa00a1" + "0000000a00010002" + "07" + "00aa55aa" + "93ffffffff53"));
        parse(holder);
        // Sample byte 07 becomes 7, and this record is offered even though the no-data reply
        // follows it.
        assertEquals(List.of(new UroflowmeterAnalysis(10000, 1, 2, List.of(7))), offered.get(1));
        assertEquals("93ffffffff53", kotlin.text.HexExtensionsKt.toHexString((byte[]) holder.element, kotlin.text.HexFormat.Companion.getDefault()));
    }

    /**
     * A Ref.ObjectRef is used so the runnable can replace element with the leftover bytes, which
     * the test then reads.
     */
    private static Ref.ObjectRef<Object> holder(byte[] bytes) {
        Ref.ObjectRef<Object> holder = new Ref.ObjectRef<>();
        holder.element = bytes;
        return holder;
    }

    /**
     * The sink records every offered value, and close returns true without doing anything.
     */
    private void parse(Ref.ObjectRef<Object> holder) {
        new DispatchRunnable(8, holder, new SinkHolder() {
            @Override
            public boolean offer(Object value) {
                return offered.add(value);
            }

            @Override
            public boolean close(Throwable cause) {
                return true;
            }
        }).run();
    }

    /**
     * Reads two hex digits per byte. Values above 7f turn negative after the cast, which the
     * framing code has to read unsigned.
     */
    private static byte[] hex(String text) {
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
