// Stand-in for url_launcher_android's in-app WebView activity: finishes on the close broadcast.
package io.flutter.plugins.urllauncher;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;

public class WebViewActivity extends Activity {
    public static final String ACTION_CLOSE = "close action";

    /** Finishes this activity on the close broadcast (its default kind). */
    private final app.broadcast.ActionReceiver closeReceiver = new app.broadcast.ActionReceiver(3, this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerReceiver(closeReceiver, new IntentFilter(ACTION_CLOSE), Context.RECEIVER_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(closeReceiver);
        super.onDestroy();
    }
}
