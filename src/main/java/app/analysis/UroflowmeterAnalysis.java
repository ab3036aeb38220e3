/*
 * Holds one record tagged "uroflowmetry": a time, two int speeds and a raw data list, exported by
 * toMap and compared by value. The constructor null-checks no argument. equals tolerates a null
 * list, but hashCode calls data.hashCode() and needs it non-null.
 */
package app.analysis;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

import app.util.HashHelper;

public final class UroflowmeterAnalysis extends Analysis {
    public final int averageSpeed;
    public final List data;
    public final int maxSpeed;
    public final long time;

    public UroflowmeterAnalysis(long time, int averageSpeed, int maxSpeed, List data) {
        this.time = time;
        this.averageSpeed = averageSpeed;
        this.maxSpeed = maxSpeed;
        this.data = data;
    }

    @Override
    public final Map toMap() {
        // The list goes into the map by reference, so later changes to it show through the
        // returned map.
        return MapsKt.mapOf(new kotlin.Pair("type", "uroflowmetry"), new kotlin.Pair("time", this.time), new kotlin.Pair("averageSpeed", this.averageSpeed), new kotlin.Pair("maxSpeed", this.maxSpeed), new kotlin.Pair("data", this.data));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UroflowmeterAnalysis)) {
            return false;
        }
        UroflowmeterAnalysis uroflowmeterAnalysis = (UroflowmeterAnalysis) obj;
        if (this.time != uroflowmeterAnalysis.time) {
            return false;
        }
        if (this.averageSpeed != uroflowmeterAnalysis.averageSpeed) {
            return false;
        }
        if (this.maxSpeed != uroflowmeterAnalysis.maxSpeed) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, uroflowmeterAnalysis.data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The seed is Long.hashCode(time) * 31, and HashHelper.hashCombine then mixes in
        // averageSpeed and maxSpeed. The list's hash, which per the List contract depends on its
        // elements in order, is added last without multiplying.
        int hash = HashHelper.hashCombine(this.maxSpeed, HashHelper.hashCombine(this.averageSpeed, Long.hashCode(this.time) * 31, 31), 31);
        return hash + this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "UroflowmeterAnalysis(time=" + this.time + ", averageSpeed=" + this.averageSpeed + ", maxSpeed=" + this.maxSpeed + ", data=" + this.data + ")";
    }
}
