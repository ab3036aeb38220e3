/*
 * Turns a device lookup result into nested maps with string keys for the Flutter side, or turns a
 * failure into a DeviceInfoError result. The kind field, fixed at construction, decides which path
 * runs. Each path passes exactly one Result to the stored callback and returns Unit.
 */
package devices.android;

import android.util.Log;

import app.camera.capture.CaptureCallback;

import app.dispatch.FutureHolder;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.MapsKt;

import functions.ResultCallback;

import model.AdvertisementData;
import model.DeviceInfo;
import model.DeviceResult;

import pigeon.FlutterError;

import results.ResultKt;

import unsigned.Failure;
import kotlin.Pair;
import unsigned.Result;
import unsigned.UnitValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class DeviceInfoHandler implements ResultCallback {
    public final FutureHolder host;
    /**
     * 0 expects a DeviceResult and any other value a Throwable; only the choice of constructor
     * sets it.
     */
    public final int kind;
    public final CaptureCallback callback;

    /**
     * Passing the callback first and then the host selects the success path.
     */
    public DeviceInfoHandler( CaptureCallback callback,FutureHolder host) {
        kind=0;
        this.callback=callback;
        this.host=host;
    }
    @Override
    public final Object invoke(Object info) {
        switch (kind){
            case 0: {
                DeviceResult info1 = (DeviceResult)info;
                Intrinsics.checkNotNullParameter(info1, "info");
                this.host.getClass();
                // Device name, address and unique id are copied as they are, including null
                // values.
                Pair name = new Pair("name", info1.name);
                Pair address = new Pair("address", info1.address);
                Pair uniqueId = new Pair("uniqueId", info1.uniqueId);
                Map gattInfo1;
                // Missing GATT info becomes a null gattInfo value rather than an omitted key.
                DeviceInfo it = info1.gattInfo;
                if (it != null) {
                    Pair[] gattPairs = new Pair[7];
                    gattPairs[0] = new Pair("systemId", it.systemId);
                    gattPairs[1] = new Pair("firmwareRevision", it.firmwareRevision);
                    gattPairs[2] = new Pair("hardwareRevision", it.hardwareRevision);
                    gattPairs[3] = new Pair("softwareRevision", it.softwareRevision);
                    gattPairs[4] = new Pair("manufacturerName", it.manufacturerName);
                    gattPairs[5] = new Pair("modelNumber", it.modelNumber);
                    gattPairs[6] = new Pair("serialNumber", it.serialNumber);
                    gattInfo1 = MapsKt.mapOf(gattPairs);
                } else {
                    gattInfo1 = null;
                }
                Pair gattInfo = new Pair("gattInfo", gattInfo1);
                // Stays null when the result has no advertisement data, which gives
                // advertisementInfo a null value.
                Map advertisementInfo1 = null;
                AdvertisementData it1 = info1.advertisementInfo;
                if (it1 != null) {
                    Pair rssi = new Pair("rssi", it1.rssi);
                    Pair txPower = new Pair("txPower", it1.txPower);
                    Pair isConnectable = new Pair("isConnectable", it1.isConnectable);
                    Pair serviceUuids = new Pair("serviceUuids", it1.serviceUuids);
                    byte[] manufacturerData = it1.manufacturerData;
                    List<Integer> manufacturerValues = null;
                    // Absent manufacturer data maps to null, while an empty array maps to an empty
                    // list.
                    if (manufacturerData != null) {
                        manufacturerValues = new ArrayList<>(manufacturerData.length);
                        // Bytes are passed on as unsigned values
                        for (byte p1 : manufacturerData) {
                            // Masking with 0xff removes sign extension, so the byte -1 becomes 255
                            // and 0x7F stays 127.
                            manufacturerValues.add(Integer.valueOf(p1 & 0xff));
                        }
                    }
                    advertisementInfo1 = MapsKt.mapOf(rssi, txPower, isConnectable, serviceUuids,
                            new Pair("manufacturerData", manufacturerValues));
                }
                // The top-level map always has five keys: name, address, uniqueId, gattInfo and
                // advertisementInfo.
                Map var16 = MapsKt.mapOf(name, address, uniqueId, gattInfo, new Pair("advertisementInfo", advertisementInfo1));
                callback.invoke(new Result(var16));
                break;
            }
            default: {
                Throwable error= (Throwable)info;
                Intrinsics.checkNotNullParameter(error, "error");
                this.host.getClass();
                Log.w("DEVICES_LIB_ANDROID", error);
                // Only a fixed message is sent back; the throwable itself is just logged.
                Failure failure = ResultKt.createFailure(new FlutterError("DeviceInfoError", "Failed to get device info", null));
                callback.invoke(new Result(failure));
                break;
            }
        }

        return UnitValue.INSTANCE;
    }

    /**
     * Passing the host first and then the callback selects the failure path.
     */
    public DeviceInfoHandler(FutureHolder host, CaptureCallback callback) {
        kind=1;
        this.host=host;
        this.callback=callback;
    }
}
