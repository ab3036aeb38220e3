// Stand-in for Play Services' SafeParcelWriter under its shortened name: j = beginObjectHeader, e = writeString, i = writeHeader, k = finishObjectHeader.
package F2;

import android.os.Parcel;

public final class M0_2 {
    private M0_2() {
    }

    /** beginObjectHeader: a field header with a size to fill in later; returns where the data starts. */
    public static int j(Parcel parcel, int id) {
        return beginVariableData(parcel, id);
    }

    /** writeString: nothing for a null value, else a sized field holding the string. */
    public static void e(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = beginVariableData(parcel, id);
        parcel.writeString(value);
        k(parcel, start);
    }

    /** writeHeader for a field of a known size (fits in the upper 16 bits). */
    public static void i(Parcel parcel, int id, int size) {
        parcel.writeInt(id | (size << 16));
    }

    /** finishObjectHeader: writes the size of what followed start into the int before it. */
    public static void k(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    private static int beginVariableData(Parcel parcel, int id) {
        parcel.writeInt(id | 0xFFFF0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }
}
