// Stand-in for the connectivity plugin's Connectivity source under its shortened name: the system ConnectivityManager.
package options;

import android.content.Context;
import android.net.ConnectivityManager;

public class Options {
    public final ConnectivityManager source;

    public Options(ConnectivityManager source) {
        this.source = source;
    }

    public Options(Context context) {
        this((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
    }
}
