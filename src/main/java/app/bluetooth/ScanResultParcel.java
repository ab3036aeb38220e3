/*
 * Parcelable with three strings and an int status, created through ParcelCreator(0); writeToParcel
 * frames its fields between M0_2.j and M0_2.k.
 */
package app.bluetooth;

import android.os.Parcel;
import android.os.Parcelable;

import F2.M0_2;
import q2.a_2;

public final class ScanResultParcel extends a_2 {

    public static final Parcelable.Creator<ScanResultParcel> CREATOR = new ParcelCreator(0);
    public String tag;
    public String address;
    public String label;
    public int status;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = M0_2.j(dest, 20293);
        // M0_2.i gets field id 2 and length 4, matching the four bytes writeInt writes next; tag
        // goes last as id 5.
        M0_2.i(dest, 2, 4);
        dest.writeInt(this.status);
        M0_2.e(dest, 3, this.address);
        M0_2.e(dest, 4, this.label);
        M0_2.e(dest, 5, this.tag);
        M0_2.k(dest, start);
    }
}
