/*
 * Packs many unrelated one-argument callbacks into one Function1: kind picks the branch in invoke,
 * and first and second hold what that branch captured, cast back to the needed types on every
 * call. Branches cover handing on an accumulated list, pushing a mapped location to an event sink,
 * replying with a share error, merging use-case configs, turning a throwable into a
 * ConnectionError failure for a callback, forwarding completion to a job or completer,
 * unregistering a listener, writing a GATT descriptor and releasing waiters from a queue or
 * session. A kind paired with captured values of the wrong types fails only when invoke runs, as a
 * ClassCastException.
 */
package app.camera.capture;

import camera.ContinuationHandler;

import app.bluetooth.GattOperations;
import app.camera.CameraInternal;
import app.camera.MergedConfig;
import futures.CompleterHolder;
import app.config.ConfigPair;
import scope.ScopeHolder;
import app.dispatch.DispatchRunnable;
import app.dispatch.FutureHolder;
import io.flutter.plugin.common.EventChannel.EventSink;
import app.holder.CapturedValues;
import app.listener.Listener;
import app.listener.ListenerHolder;
import app.location.LocationMapper;
import pigeon.FlutterError;
import app.repository.CameraSession;
import app.repository.SessionQueue;
import app.share.ShareState;
import app.usecase.ConfigFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattDescriptor;
import android.location.Location;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

public final class CallbackDispatch implements Function1 {
    /**
     * Kinds 0 to 17 each have their own case; any other value runs the default, which removes a
     * job from a CameraSession.
     */
    public final int kind;
    /**
     * The runtime types of first and second must match the casts made by the branch for kind. Some
     * branches read only second.
     */
    public final Object first;
    public final Object second;

    public CallbackDispatch(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object t) {
        // Every branch returns Unit.INSTANCE except kind 3, which returns the merged config. The
        // expected type of t also depends on kind.
        switch (kind) {
            case 0: {
                ContinuationHandler handler = (ContinuationHandler) this.first;
                ArrayList list = (ArrayList) this.second;
                // The captured list is changed in place and then passed to the handler, so items
                // added by earlier calls on the same instance stay in it.
                list.addAll((List) t);
                handler.invoke(list);
                return Unit.INSTANCE;
            }
            case 1: {
                EventSink events = (EventSink) this.first;
                LocationMapper mapper = (LocationMapper) this.second;
                Location location = (Location) t;
                // A null location is sent to the sink as null instead of being passed to the
                // mapper.
                events.success(location != null ? mapper.map(location) : null);
                return Unit.INSTANCE;
            }
            case 2: {
                CapturedValues captured = (CapturedValues) this.first;
                io.flutter.plugin.common.MethodChannel.Result events = (io.flutter.plugin.common.MethodChannel.Result) this.second;
                Object outcome = ((C5.l_2) t).X;
                // The X field of the argument is passed to C5.l_2.a. A non-null Throwable from
                // that call selects the error path; otherwise no reply is sent from here.
                Throwable error = C5.l_2.a(outcome);
                if (error != null) {
                    // The share is marked done and its pending result dropped before the error
                    // reply is sent.
                    ShareState state = (ShareState) captured.second;
                    state.done.set(true);
                    state.pendingResult = null;
                    events.error("Share failed", error.getMessage(), error);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                HashMap configs = (HashMap) this.first;
                CameraInternal camera = (CameraInternal) this.second;
                ConfigFactory useCase = (ConfigFactory) t;
                // The use case itself is the map key. A missing entry throws
                // IllegalArgumentException instead of merging with null configs.
                Object value = configs.get(useCase);
                if (value == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                ConfigPair pair = (ConfigPair) value;
                // Merges the pair's two configs for the captured camera; the merged result is
                // returned to the caller.
                MergedConfig merged = useCase.mergeConfigs(camera, pair.first, pair.second);
                return merged;
            }
            case 4: {
                Function1 callback = (Function1) this.second;
                Throwable error = (Throwable) t;
                // Kinds 4 to 8, 10 and 11 share this shape: the throwable is only logged under
                // this tag, and the callback gets a new ConnectionError FlutterError whose message
                // names the operation, with null details.
                Log.w("DEVICES_LIB_ANDROID", error);
                // createFailure wraps the FlutterError as a Kotlin Result failure value, and that
                // value is wrapped in C5.l_2 before the callback is invoked.
                Object failure = kotlin.ResultKt.createFailure(new FlutterError("ConnectionError", "Error while loading data", null));
                callback.invoke(new C5.l_2(failure));
                return Unit.INSTANCE;
            }
            case 5: {
                Function1 callback = (Function1) this.second;
                Throwable error = (Throwable) t;
                Log.w("DEVICES_LIB_ANDROID", error);
                // Same message as kind 4; the later error kinds differ only in their message text.
                Object failure = kotlin.ResultKt.createFailure(new FlutterError("ConnectionError", "Error while loading data", null));
                callback.invoke(new C5.l_2(failure));
                return Unit.INSTANCE;
            }
            case 6: {
                Function1 callback = (Function1) this.second;
                Throwable error = (Throwable) t;
                Log.w("DEVICES_LIB_ANDROID", error);
                Object failure = kotlin.ResultKt.createFailure(new FlutterError("ConnectionError", "Error while starting measure", null));
                callback.invoke(new C5.l_2(failure));
                return Unit.INSTANCE;
            }
            case 7: {
                Function1 callback = (Function1) this.second;
                Throwable error = (Throwable) t;
                Log.w("DEVICES_LIB_ANDROID", error);
                Object failure = kotlin.ResultKt.createFailure(new FlutterError("ConnectionError", "Failed to connect", null));
                callback.invoke(new C5.l_2(failure));
                return Unit.INSTANCE;
            }
            case 8: {
                Function1 callback = (Function1) this.second;
                Throwable error = (Throwable) t;
                Log.w("DEVICES_LIB_ANDROID", error);
                Object failure = kotlin.ResultKt.createFailure(new FlutterError("ConnectionError", "Error while stopping measure", null));
                callback.invoke(new C5.l_2(failure));
                return Unit.INSTANCE;
            }
            case 9: {
                FutureHolder holder = (FutureHolder) this.first;
                CallbackDispatch next = (CallbackDispatch) this.second;
                Throwable error = (Throwable) t;
                Log.w("DEVICES_LIB_ANDROID", error);
                ((ScopeHolder) ((CapturedValues) ((CapturedValues) holder.state).second).second).cancel();
                // next is another CallbackDispatch. If it is one of the logging kinds, the same
                // throwable is logged a second time there.
                next.invoke(error);
                return Unit.INSTANCE;
            }
            case 10: {
                Function1 callback = (Function1) this.second;
                Throwable error = (Throwable) t;
                Log.w("DEVICES_LIB_ANDROID", error);
                Object failure = kotlin.ResultKt.createFailure(new FlutterError("ConnectionError", "Disconnect failed", null));
                callback.invoke(new C5.l_2(failure));
                return Unit.INSTANCE;
            }
            case 11: {
                Function1 callback = (Function1) this.second;
                Throwable error = (Throwable) t;
                Log.w("DEVICES_LIB_ANDROID", error);
                Object failure = kotlin.ResultKt.createFailure(new FlutterError("ConnectionError", "Error while deleting data", null));
                callback.invoke(new C5.l_2(failure));
                return Unit.INSTANCE;
            }
            case 12: {
                c6.c_2 context = (c6.c_2) this.first;
                DispatchRunnable task = (DispatchRunnable) this.second;
                context.Z.removeCallbacks(task);
                return Unit.INSTANCE;
            }
            case 13: {
                b6.H_2 deferred = (b6.H_2) this.first;
                b6.r_2 destination = (b6.r_2) this.second;
                Throwable failure = (Throwable) t;
                // A null throwable means normal completion, and the destination gets deferred.d()
                // through V. A CancellationException goes to x and any other throwable goes to i0,
                // which keeps cancellation apart from failure.
                if (failure != null) {
                    if (failure instanceof CancellationException) {
                        ((b6.t0_2) destination).x((CancellationException) failure);
                    } else {
                        ((b6.s_2) destination).i0(failure);
                    }
                } else {
                    ((b6.s_2) destination).V(deferred.d());
                }
                return Unit.INSTANCE;
            }
            case 14: {
                CompleterHolder holder = (CompleterHolder) this.first;
                b6.t0_2 job = (b6.s_2) this.second;
                Throwable throwable = (Throwable) t;
                // Same three-way split as kind 13, but onto a CompleterHolder. Null completes it
                // with job.K(), a CancellationException cancels it, and anything else fails it
                // with the throwable.
                if (throwable != null) {
                    if (throwable instanceof CancellationException) {
                        holder.cancel();
                    } else {
                        holder.fail(throwable);
                    }
                } else {
                    holder.complete(job.K());
                }
                return Unit.INSTANCE;
            }
            case 15: {
                ListenerHolder holder = (ListenerHolder) this.first;
                Listener listener = (Listener) this.second;
                holder.registry.unregister(listener);
                return Unit.INSTANCE;
            }
            case 16: {
                BluetoothGattDescriptor descriptor = (BluetoothGattDescriptor) this.first;
                byte[] data = (byte[]) this.second;
                BluetoothGatt gatt = (BluetoothGatt) t;
                // The gatt arrives as the call argument; the descriptor and the bytes to write
                // were captured when the callback was built.
                GattOperations.writeDescriptor(gatt, descriptor, data);
                return Unit.INSTANCE;
            }
            case 17: {
                List receivers = (List) this.first;
                SessionQueue queue = (SessionQueue) this.second;
                Throwable error = (Throwable) t;
                // Every receiver gets the same outcome: the throwable through i0 on failure, or
                // Unit through V on success.
                if (error != null) {
                    Iterator iterator = receivers.iterator();
                    while (iterator.hasNext()) {
                        ((b6.s_2) (b6.r_2) iterator.next()).i0(error);
                    }
                } else {
                    for (b6.r_2 receiver : (List<b6.r_2>) receivers) {
                        ((b6.s_2) receiver).V(Unit.INSTANCE);
                    }
                }
                // The receivers are removed from queue.pending only after all of them have been
                // signalled, and under queue.lock, so other threads holding that lock never see a
                // partial removal.
                synchronized (queue.lock) {
                    queue.pending.removeAll(receivers);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Any kind outside 0 to 17 lands here. The job is removed from
                // session.destinations while session.lock is held.
                CameraSession session = (CameraSession) this.first;
                b6.t0_2 job = (b6.t0_2) this.second;
                synchronized (session.lock) {
                    session.destinations.remove(job);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
