// Stand-in for Play Services' AbstractSafeParcelable under its shortened name: a Parcelable with no file descriptors.
package q2;

import android.os.Parcelable;

public abstract class a_2 implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
