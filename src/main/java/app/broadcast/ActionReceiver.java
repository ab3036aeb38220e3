/*
 * Dispatches a broadcast to one of four handlers chosen by the kind fixed at construction, casting
 * the shared target to the type that kind expects. Kind 0 forwards the intent to a result sink.
 * Kind 1 flushes a monitor that has pending work. Kind 2 turns the Bluetooth adapter state extra
 * into a string for a completer. Any other kind finishes a web view activity when the action
 * matches.
 */
package app.broadcast;

import monitor.Monitor;

import kotlin.jvm.internal.Intrinsics;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import sinks.ResultSink;
import sinks.SinkHolder;

import messaging.Completer;

import io.flutter.plugins.urllauncher.WebViewActivity;

public final class ActionReceiver extends BroadcastReceiver {
    public final Object target;
    public final int kind;

    public ActionReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(
            Context context,
            Intent intent
    ) {
        switch (kind) {
            case 0 -> {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                ((ResultSink) (SinkHolder) target).deliver(intent);
            }
            case 1 -> {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                Monitor monitor = (Monitor) target;

                // Flushing happens only when the monitor is ready and holds either queued items or
                // a waiting callback, so an idle or unready monitor ignores the broadcast.
                if (monitor.isReady() && (!monitor.pendingItems.isEmpty() || monitor.pendingCallback != null)) {
                    monitor.flush();
                }
            }
            case 2 -> {
                // A null intent or a missing extra yields ERROR, which falls to the default branch
                // and completes with "unreadable".
                int state = intent != null ? intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR) : BluetoothAdapter.ERROR;

                ((Completer) target).complete(switch (state) {
                    case BluetoothAdapter.STATE_TURNING_ON -> "turningOn";
                    case BluetoothAdapter.STATE_ON -> "on";
                    case BluetoothAdapter.STATE_TURNING_OFF -> "turningOff";
                    case BluetoothAdapter.STATE_OFF -> "off";
                    default -> "unreadable";
                });
            }
            default -> {
                if ("close action".equals(intent.getAction())) {
                    ((WebViewActivity) target).finish();
                }
            }
        }
    }
}
