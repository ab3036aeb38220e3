/*
 * Checks that TaggedAdapter.decodePacket pulls the records out of a byte stream built from
 * WorkerCommand frames: a leading kind 2 frame, one stray byte, then kind 5 packets that each
 * carry one 14-byte record. Decoded records collect in the adapter's target, a
 * parsing.RecordCollector, in the order their packets appear. The return value tells the two cases
 * apart: 5 once every packet has been decoded, and 0 when the given length stops partway through a
 * packet.
 */
package app.config;

import static org.junit.Assert.assertEquals;

import app.analysis.UrineStripAnalysis;
import java.io.ByteArrayOutputStream;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import worker.WorkerCommand;

@RunWith(RobolectricTestRunner.class)
public class TaggedAdapterDecodePacketTest {
    /** Record 148 (its first byte 0x93 starts a frame outside one), item 5, 2026-07-31 23:59:58, pads 4 1 3 7 5 2 6 1 5 6 and no eleventh. */
    private static final byte[] FULL = bytes(0x93, 0x14, 0x9A, 0xFB, 0x77, 0x07, 0x3A, 0x00, 0xFE, 0x27, 0xD9, 0x2B, 0x4E, 0x0D);
    /** Record 149, 2026-01-01 00:00:00, no pads. */
    private static final byte[] EMPTY = bytes(0x94, 0x00, 0x9A, 0x08, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00);

    @Test
    public void joinedPacketsGiveEveryRecordAndTheLastOneEndsTheDownload() {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // A kind 2 frame and a lone zero byte come before the packets, so the decoder has to step
        // past both before it reaches the first record.
        buffer.writeBytes(WorkerCommand.frame(2, bytes(26, 7, 31, 23, 59)));
        buffer.write(0x00);
        buffer.writeBytes(packet(0, FULL));
        buffer.writeBytes(packet(1, EMPTY));
        TaggedAdapter adapter = new TaggedAdapter(25);
        byte[] data = buffer.toByteArray();

        // The length argument is the whole array, so the second packet is complete and the call
        // returns 5.
        assertEquals(5, adapter.decodePacket(data.length, data));
        List<?> records = ((parsing.RecordCollector) adapter.target).records;
        assertEquals(2, records.size());
        UrineStripAnalysis full = (UrineStripAnalysis) records.get(0);
        assertEquals(148, full.analyseId);
        assertEquals(5, full.item);
        // The expected time is built in the system default zone, so the decoder must read the
        // record's clock as local time.
        assertEquals(LocalDateTime.of(2026, 7, 31, 23, 59, 58).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), full.time);
        // A pad the record leaves out reads back as raw value 9. That gives 9 for the FULL
        // record's missing eleventh pad and for every pad of EMPTY.
        assertEquals("[4, 1, 3, 7, 5, 2, 6, 1, 5, 6, 9]", raws(full));
        assertEquals("[9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9]", raws((UrineStripAnalysis) records.get(1)));
    }

    @Test
    public void aPacketCutShortAddsNothingAndAnEarlierOneDoesNotEndTheDownload() {
        byte[] first = packet(0, FULL);
        byte[] second = packet(1, EMPTY);
        byte[] data = new byte[first.length + second.length];
        System.arraycopy(first, 0, data, 0, first.length);
        System.arraycopy(second, 0, data, first.length, second.length);
        TaggedAdapter adapter = new TaggedAdapter(25);

        // Passing one byte less than the array leaves the second packet unfinished. The call
        // returns 0, and only the first packet's record is collected.
        assertEquals(0, adapter.decodePacket(data.length - 1, data));
        assertEquals(1, ((parsing.RecordCollector) adapter.target).records.size());
    }

    /**
     * Builds a 17-byte payload: the fixed bytes 2 and 1 around the packet index, followed by the
     * 14 record bytes from offset 3. It is framed as kind 5.
     */
    private static byte[] packet(int index, byte[] record) {
        byte[] payload = new byte[17];
        payload[0] = 2;
        payload[1] = (byte) index;
        payload[2] = 1;
        System.arraycopy(record, 0, payload, 3, 14);
        return WorkerCommand.frame(5, payload);
    }

    /**
     * Lists the eleven pads in one fixed order, so comparing the strings checks each pad's raw
     * value in its place.
     */
    private static String raws(UrineStripAnalysis a) {
        return List.of(a.urobilinogen, a.bloodInUrine, a.bilirubin, a.ketoneBodies, a.glucose, a.protein, a.urinePh, a.nitrites,
                a.leukocyte, a.relativeDensity, a.ascorbicAcid).stream().map(pad -> pad.rawValue).toList().toString();
    }

    /**
     * The cast keeps only the low 8 bits, so values such as 0x93 or 0xFB become negative bytes.
     */
    private static byte[] bytes(int... values) {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            bytes[i] = (byte) values[i];
        }
        return bytes;
    }
}
