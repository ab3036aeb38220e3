// Stand-in for Play Services' LocationSettingsRequest (a Parcelable of the wanted location requests).
package settings;

import android.os.Parcel;
import android.os.Parcelable;

public class SettingsRequest implements Parcelable {
    public boolean alwaysShow;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(alwaysShow ? 1 : 0);
    }
}
