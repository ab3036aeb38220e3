// The camera plugin's camera state that is bound to an activity: attach(activity) binds it.
package capture;

import android.app.Activity;

public class CaptureState {
    public Activity activity;

    public void attach(Activity activity) {
        this.activity = activity;
    }
}
