/*
 * Parcelable holder of seven string fields, created through ParcelCreator(2). writeToParcel writes
 * them as one framed block: M0_2.j opens it, the fields follow with ids 2 through 8 in declaration
 * order, and M0_2.k closes it at the recorded start.
 */
package app.bluetooth;

import android.os.Parcel;
import android.os.Parcelable;

import F2.M0_2;
import q2.a_2;

public final class DeviceInfoParcel extends a_2 {

    public static final Parcelable.Creator<DeviceInfoParcel> CREATOR = new ParcelCreator(2);
    public String firstField;
    public String secondField;
    public String thirdField;
    public String fourthField;
    public String fifthField;
    public String sixthField;
    public String seventhField;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = M0_2.j(dest, 20293);
        M0_2.e(dest, 2, this.firstField);
        M0_2.e(dest, 3, this.secondField);
        M0_2.e(dest, 4, this.thirdField);
        M0_2.e(dest, 5, this.fourthField);
        M0_2.e(dest, 6, this.fifthField);
        M0_2.e(dest, 7, this.sixthField);
        M0_2.e(dest, 8, this.seventhField);
        M0_2.k(dest, start);
    }
}
