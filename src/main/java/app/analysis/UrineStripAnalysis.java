/*
 * Holds one record tagged "urineStrip", made of four scalar fields (analyseId, time, user, item)
 * and eleven StripData readings. toMap turns it into a nested map, and equals, hashCode and
 * toString cover every field. The constructor null-checks only user and stores the eleven
 * StripData arguments as given. toMap and hashCode call methods on each of them, so all must be
 * non-null for those calls, while equals compares them null-safely.
 */
package app.analysis;

import app.config.Strings;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import app.util.HashHelper;

public final class UrineStripAnalysis extends Analysis {
    /**
     * toMap puts this under "analyseId", and it is the first value hashCode folds in.
     */
    public final int analyseId;
    public final StripData ascorbicAcid;
    public final StripData bilirubin;
    public final StripData bloodInUrine;
    public final StripData glucose;
    public final StripData ketoneBodies;
    public final StripData leukocyte;
    public final int item;
    public final StripData nitrites;
    public final StripData protein;
    public final StripData relativeDensity;
    /**
     * Compared exactly in equals. hashCode uses Long.hashCode, which XORs the high and low 32
     * bits, so a time of 0 contributes 0.
     */
    public final long time;
    public final StripData urinePh;
    public final StripData urobilinogen;
    public final String user;

    /**
     * Parameters come in a different order from the field declarations: the scalars first, then
     * the strips in the same sequence that toMap, equals and toString use.
     */
    public UrineStripAnalysis(int analyseId, long time, String user, int item, StripData urobilinogen, StripData bloodInUrine, StripData bilirubin, StripData ketoneBodies, StripData glucose, StripData protein, StripData urinePh, StripData nitrites, StripData leukocyte, StripData relativeDensity, StripData ascorbicAcid) {
        Intrinsics.checkNotNullParameter(user, "user");
        this.analyseId = analyseId;
        this.time = time;
        this.user = user;
        this.item = item;
        this.urobilinogen = urobilinogen;
        this.bloodInUrine = bloodInUrine;
        this.bilirubin = bilirubin;
        this.ketoneBodies = ketoneBodies;
        this.glucose = glucose;
        this.protein = protein;
        this.urinePh = urinePh;
        this.nitrites = nitrites;
        this.leukocyte = leukocyte;
        this.relativeDensity = relativeDensity;
        this.ascorbicAcid = ascorbicAcid;
    }

    @Override
    public final Map toMap() {
        // Builds 16 entries: the type tag, the four scalars (analyseId and time autoboxed, item
        // boxed explicitly) and one nested "raw"/"str" map per strip. mapOf keeps insertion order,
        // so anything walking the map sees keys in this sequence.
        return MapsKt.mapOf(new kotlin.Pair("type", "urineStrip"), new kotlin.Pair("analyseId", this.analyseId), new kotlin.Pair("time", this.time), new kotlin.Pair("user", this.user), new kotlin.Pair("item", Integer.valueOf(this.item)), new kotlin.Pair("urobilinogen", this.urobilinogen.toMap()), new kotlin.Pair("bloodInUrine", this.bloodInUrine.toMap()), new kotlin.Pair("bilirubin", this.bilirubin.toMap()), new kotlin.Pair("ketoneBodies", this.ketoneBodies.toMap()), new kotlin.Pair("glucose", this.glucose.toMap()), new kotlin.Pair("protein", this.protein.toMap()), new kotlin.Pair("urinePh", this.urinePh.toMap()), new kotlin.Pair("nitrites", this.nitrites.toMap()), new kotlin.Pair("leukocyte", this.leukocyte.toMap()), new kotlin.Pair("relativeDensity", this.relativeDensity.toMap()), new kotlin.Pair("ascorbicAcid", this.ascorbicAcid.toMap()));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UrineStripAnalysis)) {
            return false;
        }
        UrineStripAnalysis urineStripAnalysis = (UrineStripAnalysis) obj;
        // Scalars are checked first and the first mismatch returns false. Each strip then goes
        // through StripData.equals, which compares both the byte and the text.
        if (this.analyseId != urineStripAnalysis.analyseId) {
            return false;
        }
        if (this.time != urineStripAnalysis.time) {
            return false;
        }
        if (!Intrinsics.areEqual(this.user, urineStripAnalysis.user)) {
            return false;
        }
        if (this.item != urineStripAnalysis.item) {
            return false;
        }
        if (!Intrinsics.areEqual(this.urobilinogen, urineStripAnalysis.urobilinogen)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bloodInUrine, urineStripAnalysis.bloodInUrine)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bilirubin, urineStripAnalysis.bilirubin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ketoneBodies, urineStripAnalysis.ketoneBodies)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.glucose, urineStripAnalysis.glucose)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.protein, urineStripAnalysis.protein)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.urinePh, urineStripAnalysis.urinePh)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nitrites, urineStripAnalysis.nitrites)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.leukocyte, urineStripAnalysis.leukocyte)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.relativeDensity, urineStripAnalysis.relativeDensity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ascorbicAcid, urineStripAnalysis.ascorbicAcid)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds from the inside out. The seed is (Integer.hashCode(analyseId) * 31 +
        // Long.hashCode(time)) * 31; Strings.hashCombine mixes in user, then
        // HashHelper.hashCombine mixes in item. Each strip from urobilinogen through
        // relativeDensity is added and the sum multiplied by 31, and ascorbicAcid is added last
        // without multiplying. Example: analyseId 1 and time 0 give a seed of (31 + 0) * 31 = 961.
        // int overflow wraps silently, which a hash code tolerates.
        return this.ascorbicAcid.hashCode() + ((this.relativeDensity.hashCode() + ((this.leukocyte.hashCode() + ((this.nitrites.hashCode() + ((this.urinePh.hashCode() + ((this.protein.hashCode() + ((this.glucose.hashCode() + ((this.ketoneBodies.hashCode() + ((this.bilirubin.hashCode() + ((this.bloodInUrine.hashCode() + ((this.urobilinogen.hashCode() + HashHelper.hashCombine(this.item, Strings.hashCombine(this.user, (Long.hashCode(this.time) + (Integer.hashCode(this.analyseId) * 31)) * 31, 31), 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Fields appear in constructor order, and each strip is rendered by StripData.toString.
        return "UrineStripAnalysis(analyseId=" + this.analyseId + ", time=" + this.time + ", user=" + this.user + ", item=" + this.item + ", urobilinogen=" + this.urobilinogen + ", bloodInUrine=" + this.bloodInUrine + ", bilirubin=" + this.bilirubin + ", ketoneBodies=" + this.ketoneBodies + ", glucose=" + this.glucose + ", protein=" + this.protein + ", urinePh=" + this.urinePh + ", nitrites=" + this.nitrites + ", leukocyte=" + this.leukocyte + ", relativeDensity=" + this.relativeDensity + ", ascorbicAcid=" + this.ascorbicAcid + ")";
    }
}
