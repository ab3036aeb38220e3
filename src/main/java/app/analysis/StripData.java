/*
 * Immutable pair of a raw byte reading and its text form, exported by toMap as a two-entry map
 * under "raw" and "str" and compared by both values; the constructor rejects a null strValue,
 * which hashCode relies on.
 */
package app.analysis;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.MapsKt;

import java.util.Map;

public final class StripData {
    public final byte rawValue;
    public final String strValue;

    public StripData(byte rawValue, String strValue) {
        Intrinsics.checkNotNullParameter(strValue, "strValue");
        this.rawValue = rawValue;
        this.strValue = strValue;
    }

    public final Map toMap() {
        return MapsKt.mapOf(new kotlin.Pair("raw", Byte.valueOf(this.rawValue)), new kotlin.Pair("str", this.strValue));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StripData)) {
            return false;
        }
        StripData stripData = (StripData) obj;
        if (this.rawValue != stripData.rawValue) {
            return false;
        }
        if (!Intrinsics.areEqual(this.strValue, stripData.strValue)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Byte.hashCode returns the sign-extended byte, so rawValue 2 adds 2 * 31 = 62 to the
        // string's hash, while -1 subtracts 31.
        return this.strValue.hashCode() + (Byte.hashCode(this.rawValue) * 31);
    }

    @Override
    public final String toString() {
        return "StripData(rawValue=" + this.rawValue + ", strValue=" + this.strValue + ")";
    }
}
