/*
 * Handles scanner callbacks. When a found device's name matches a known analyzer, ignoring case,
 * the device is logged and a connect task is launched on the main dispatcher; a scan error is only
 * logged. The kind field picks which of the two paths invoke runs.
 */
package devices.android;

import android.util.Log;

import analyzers.AnalyzerEntry;

import app.config.Strings;

import app.device.ConnectTask;

import app.dispatch.FutureHolder;

import kotlin.jvm.internal.Intrinsics;


import coroutines.CoroutineBuilders;
import kotlinx.coroutines.Dispatchers;

import functions.ResultCallback;


import kotlin.enums.EnumEntries;

import devices.BaseDevice;

import kotlin.coroutines.CoroutineContext;

import kotlin.text.StringsKt;

import unsigned.UnitValue;

public final class ScanResultHandler implements ResultCallback {
    /**
     * 0 expects a BaseDevice, and any other value expects a Throwable.
     */
    public final int kind;
    public final FutureHolder host;

  public ScanResultHandler(FutureHolder host,int kind) {
      this.kind=kind;
      this.host=host;
  }
    @Override
    public final Object invoke(Object service) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (kind){
            case 0: {
                BaseDevice device = (BaseDevice)service;
                Intrinsics.checkNotNullParameter(device, "device");
                FutureHolder host = this.host;
                host.getClass();
                Log.d("DEVICES_LIB_ANDROID", "Found device: " + device.getName() + " - " + device.deviceAddress());
                EnumEntries registry = AnalyzerEntry.registry();
                // The registry entries are copied into an array before the name scan.
                AnalyzerEntry[] entries = (AnalyzerEntry[]) registry.toArray(new AnalyzerEntry[0]);
                // First known analyzer whose name matches the device name, ignoring case
                AnalyzerEntry foundDevice = null;
                for (AnalyzerEntry entry : entries) {
                    String name = device.getName();
                    // A device with no name never matches, so nothing is launched for it.
                    if (name != null && StringsKt.equals(name, entry.getName(), true)) {
                        foundDevice = entry;
                        break;
                    }
                }
                // Without a match the device is ignored after logging, and Unit is still returned.
                if (foundDevice != null) {
                    Log.d("DEVICES_LIB_ANDROID", Strings.join("Found analyzer: ", device.deviceAddress(), ", ", device.getName(), "}"));
                    CoroutineContext defaultDispatcher = Dispatchers.getDefault();
                    // The connect task receives the shared holder, the device and its matched
                    // analyzer entry.
                    CoroutineBuilders.launch(CoroutineBuilders.CoroutineScope(Dispatchers.getMain()), null, null,
                            new ConnectTask(host, device, foundDevice, null, 3), 3);
                }
                return unit;
            }
            default: {
                Throwable it = (Throwable)service;
                Intrinsics.checkNotNullParameter(it, "it");
                host.getClass();
                // Errors go only to the log; this path sends no result back.
                Log.w("DEVICES_LIB_ANDROID", it);
                return unit;
            }
        }
    }
}
