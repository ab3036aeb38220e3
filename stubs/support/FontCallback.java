// Stand-in for androidx.core ResourcesCompat.FontCallback: delivers a loaded typeface.
package support;

import android.graphics.Typeface;

public class FontCallback {
    public Typeface delivered;

    public void deliver(Typeface typeface) {
        delivered = typeface;
    }
}
