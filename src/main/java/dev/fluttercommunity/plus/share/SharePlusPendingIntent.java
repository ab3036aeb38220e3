package dev.fluttercommunity.plus.share;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * share_plus's chooser callback: the system share sheet broadcasts here which target the user picked.
 * {@link #result} keeps the chosen component ("" until one is picked), which the share reports.
 */
public class SharePlusPendingIntent extends BroadcastReceiver {
    /** The flattened name of the component the user shared with; "" when none was picked. */
    public static volatile String result = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        ComponentName chosen;
        if (Build.VERSION.SDK_INT >= 33) {
            chosen = intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName.class);
        } else {
            chosen = intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
        }
        if (chosen != null) {
            result = chosen.flattenToString();
        }
    }
}
