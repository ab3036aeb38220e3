package parsing;

import app.analysis.UrineStripAnalysis;
import parser.StripTables;

/**
 * One 14-byte record of the `49535343` analyzer while decodePacket unpacks it: the record number,
 * its tag, the time, the presence mask and the eleven 3-bit pad results (9 marks a pad the record
 * does not carry). build() turns it into the analysis Flutter receives.
 */
public final class RecordBuilder {
    public int index;
    public int tag;
    public long timestamp;
    public int mask;
    public byte firstResult;
    public byte secondResult;
    public byte thirdResult;
    public byte fourthResult;
    public byte fifthResult;
    public byte sixthResult;
    public byte seventhResult;
    public byte eighthResult;
    public byte ninthResult;
    public byte tenthResult;
    public byte eleventhResult;

    /**
     * The time and the eleven results, then the bit set of the arguments left at their defaults
     * (every field starts at its default, so the set only records how the caller built it).
     */
    public RecordBuilder(long timestamp, byte first, byte second, byte third, byte fourth, byte fifth, byte sixth,
            byte seventh, byte eighth, byte ninth, byte tenth, byte eleventh, int defaults) {
        this.timestamp = timestamp;
        this.firstResult = first;
        this.secondResult = second;
        this.thirdResult = third;
        this.fourthResult = fourth;
        this.fifthResult = fifth;
        this.sixthResult = sixth;
        this.seventhResult = seventh;
        this.eighthResult = eighth;
        this.ninthResult = ninth;
        this.tenthResult = tenth;
        this.eleventhResult = eleventh;
    }

    /**
     * The record as an analysis: its number is the analysis id, its tag the item, and the results
     * fill the pads in the order the analysis declares them (urobilinogen, blood, bilirubin, ketones,
     * glucose, protein, pH, nitrite, leukocytes, specific gravity, vitamin C), each with its text from
     * the same tables as the `ff12` protocol. The record carries no user.
     */
    public UrineStripAnalysis build() {
        return new UrineStripAnalysis(index, timestamp, "", tag,
                StripTables.urobilinogen(firstResult),
                StripTables.blood(secondResult),
                StripTables.bilirubin(thirdResult),
                StripTables.ketones(fourthResult),
                StripTables.glucose(fifthResult),
                StripTables.protein(sixthResult),
                StripTables.ph(seventhResult),
                StripTables.nitrite(eighthResult),
                StripTables.leukocytes(ninthResult),
                StripTables.specificGravity(tenthResult),
                StripTables.vitaminC(eleventhResult));
    }
}
