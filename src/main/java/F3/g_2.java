// share_plus's Share under its shortened name: Z = the Activity (may be null), Y = the Context.
package F3;

import android.app.Activity;
import android.content.Context;

public class g_2 {
    public Activity Z;
    public Context Y;

    public g_2(Context context, Activity activity) {
        this.Y = context;
        this.Z = activity;
    }

    /** The FileProvider authority for shared files: "<package>.flutter.share_provider" (SwitchTask 6: the activity's package, else the context's). */
    public final kotlin.Lazy k0 = kotlin.LazyKt.lazy(new camera.SwitchTask(6, this));

    /** Extra PendingIntent flags for the chooser callback: FLAG_MUTABLE from Android 12 on, so the chooser can add the chosen component. */
    public final kotlin.Lazy l0_3 = kotlin.LazyKt.lazy(() -> android.os.Build.VERSION.SDK_INT >= 31 ? android.app.PendingIntent.FLAG_MUTABLE : 0);

    /** The share cache directory: copies of the shared files live here until the next share. */
    public java.io.File q() {
        return new java.io.File(Y.getCacheDir(), "share_plus");
    }

    /** The general type of a MIME type ("image/png" gives "image"); "*" when it has no slash. */
    public static String o(String mimeType) {
        if (mimeType == null || !mimeType.contains("/")) {
            return "*";
        }
        return mimeType.substring(0, mimeType.indexOf('/'));
    }
}
