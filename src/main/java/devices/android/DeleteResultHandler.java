/*
 * Receives the outcome of a delete request and completes the caller's callback. A completed Unit
 * is logged and reported as true, while a throwable is logged as a warning and reported as a
 * connection error failure.
 */
package devices.android;

import android.util.Log;

import app.camera.capture.CaptureCallback;

import app.dispatch.FutureHolder;

import kotlin.jvm.internal.Intrinsics;

import functions.ResultCallback;

import pigeon.FlutterError;

import results.ResultKt;

import unsigned.Failure;
import unsigned.Result;
import unsigned.UnitValue;

public final class DeleteResultHandler implements ResultCallback {
    /**
     * Picks the branch in invoke: 0 expects a Unit success value, and any other value expects a
     * Throwable.
     */
    public final int kind;

    public final FutureHolder host;
    public final CaptureCallback callback;

    public DeleteResultHandler(FutureHolder host,CaptureCallback callback,int kind) {
        this.kind=kind;
        this.host=host;
        this.callback=callback;
    }

    @Override
    public final Object invoke(Object it) {
        switch (kind){
            case 0: {
                kotlin.Unit var2 = (kotlin.Unit)it;
                Intrinsics.checkNotNullParameter(var2, "it");
                this.host.getClass();
                Log.d("DEVICES_LIB_ANDROID", "Delete was " + var2);
                Boolean result= Boolean.TRUE;
                callback.invoke(new Result(result));
                break;
            }
            default: {
                Throwable error = (Throwable)it;
                Intrinsics.checkNotNullParameter(error, "it");
                this.host.getClass();
                Log.w("DEVICES_LIB_ANDROID", error);
                // The failure carries the error code ConnectionError with no details, so the
                // caller never sees the original throwable's message.
                Failure network = ResultKt.createFailure(new FlutterError("ConnectionError", "Error while deleting data",  null));
                callback.invoke(new Result(network));
                break;
            }
        }

        return UnitValue.INSTANCE;
    }
}
