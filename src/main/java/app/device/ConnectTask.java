/*
 * Bundles six two-argument coroutine bodies in one class, chosen by variant. Variants 0 and 4 pass
 * a key and a Long or String value to a preferences state. Variants 1 and 2 attach a
 * characteristic controller to a combined urine device or a BLE device, report events and signal a
 * sink. Variant 3 gives a device's address, name and scan type to a handler, and variant 5 gives a
 * payload value to a callback and raises a flag. f casts its first argument, has k build a fresh
 * instance that carries target and argument over, and runs that instance's m.
 */
package app.device;

import app.ble2.UroflowSession;
import app.ble.FlowCatchTask;
import app.ble.deviceinfo.CharacteristicController;
import app.ble2.BleDevice;
import app.device2.ModeKind;
import app.dispatch.FutureHolder;
import app.events.ConnectionErrors;
import app.events.ErrorType;
import analyzers.AnalyzerEntry;
import app.reporting.ErrorListener;
import app.result.Payload;
import devices.BaseDevice;
import app.transfer.UroflowCharacteristic;
import app.urine.device.CombinedUrineDevice;
import app.urine.device.ChannelKindCompanion;
import camera.ContinuationHandler;
import camera.SwitchTask;
import devices.SuspendTask;
import kotlin.Unit;
import G5.d_2;
import I5.i;
import Q0.c_2;
import Q0.f;
import Q5.l_2;
import Q5.p_2;
import b6.B_2;
import flow.SinkHolder;
import e6.M_2;
import e6.U_2;
import e6.X_2;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectTask extends i implements p_2 {
    // Selects which of the merged coroutine bodies runs.
    public final int variant;
    /**
     * Set by k from the invocation argument for variants 0, 1, 2 and 4; for variants 3 and 5 it
     * comes through the five-argument constructor and k passes it on unchanged.
     */
    public Object input;
    /**
     * The object the body acts on, such as the preference key, the device being connected, the
     * analyzer or the payload, depending on variant.
     */
    public final Object target;
    /**
     * Second value per variant: the Long or String to store, the SinkHolder that receives the
     * connect outcome, the AnalyzerEntry, or the ObjectRef flag.
     */
    public final Object argument;

    /**
     * Leaves input null, and m casts and uses input in several variants, so instances built here
     * are meant to be copied through k before m runs.
     */
    public ConnectTask(Object obj, Object obj2, d_2 continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        // The branches differ only in the static type of the cast: the argument becomes the new
        // instance's input through k, and m then starts with Unit as a successful prior result. An
        // argument of the wrong type for the variant fails here with ClassCastException.
        switch (this.variant) {
            case 0:
                c_2 cacheState = (c_2) obj;
                ConnectTask connectTask = (ConnectTask) k((d_2) obj2, cacheState);
                connectTask.m(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                CharacteristicController characteristicController = (CharacteristicController) obj;
                ConnectTask connectTask2 = (ConnectTask) k((d_2) obj2, characteristicController);
                connectTask2.m(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                CharacteristicController characteristicController2 = (CharacteristicController) obj;
                ConnectTask connectTask3 = (ConnectTask) k((d_2) obj2, characteristicController2);
                connectTask3.m(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                B_2 scope = (B_2) obj;
                ConnectTask connectTask4 = (ConnectTask) k((d_2) obj2, scope);
                connectTask4.m(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                c_2 cacheState2 = (c_2) obj;
                ConnectTask connectTask5 = (ConnectTask) k((d_2) obj2, cacheState2);
                connectTask5.m(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                B_2 scope2 = (B_2) obj;
                ConnectTask connectTask6 = (ConnectTask) k((d_2) obj2, scope2);
                connectTask6.m(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final d_2 k(d_2 continuation, Object obj) {
        // Builds the copy that actually runs, keeping the same variant. Variants 3 and 5 ignore
        // obj and reuse this.input, so for them the value passed to f is dropped.
        switch (this.variant) {
            case 0:
                ConnectTask connectTask = new ConnectTask((f) this.target, (Long) this.argument, continuation, 0);
                connectTask.input = obj;
                return connectTask;
            case 1:
                ConnectTask connectTask2 = new ConnectTask((CombinedUrineDevice) this.target, (SinkHolder) this.argument, continuation, 1);
                connectTask2.input = obj;
                return connectTask2;
            case 2:
                ConnectTask connectTask3 = new ConnectTask((BleDevice) this.target, (SinkHolder) this.argument, continuation, 2);
                connectTask3.input = obj;
                return connectTask3;
            case 3:
                // Requires this.input to be a FutureHolder, as set by the five-argument
                // constructor.
                return new ConnectTask((FutureHolder) this.input, (BaseDevice) this.target, (AnalyzerEntry) this.argument, continuation, 3);
            case 4:
                ConnectTask connectTask4 = new ConnectTask((f) this.target, (String) this.argument, continuation, 4);
                connectTask4.input = obj;
                return connectTask4;
            default:
                return new ConnectTask((l_2) this.input, (Payload) this.target, (kotlin.jvm.internal.Ref.ObjectRef) this.argument, continuation, 5);
        }
    }

    @Override
    public final Object m(Object obj) {
        // Fallback text for error reports when an exception has no message; variant 1 uses it in
        // both its unknown-type check and its catch block.
        String str = "Unknown error";
        switch (this.variant) {
            case 0:
                // Rethrows if the resumed value is a failed Result, before any state is touched.
                kotlin.ResultKt.throwOnFailure(obj);
                ((c_2) this.input).e((f) this.target, (Long) this.argument);
                return Unit.INSTANCE;
            case 1:
                CharacteristicController characteristicController = (CharacteristicController) this.input;
                kotlin.ResultKt.throwOnFailure(obj);
                // Everything from storing the connection to signalling the sink is guarded, so a
                // failure at any step, including the throw for an unknown device type, ends in the
                // catch block below.
                try {
                    ((CombinedUrineDevice) this.target).connection = characteristicController;
                    co.touchlab.kermit.Logger logger = co.touchlab.kermit.Logger.Companion;
                    co.touchlab.kermit.Severity debugLevel = co.touchlab.kermit.Severity.Debug;
                    // Log only when the configured minimum level allows it
                    if (logger.getConfig().getMinSeverity().compareTo(debugLevel) <= 0) {
                        logger.processLog(debugLevel, logger.getTag(), null, "COMBINED_URINE: Connection received, detecting device type...");
                    }
                    CombinedUrineDevice combinedUrineDevice = (CombinedUrineDevice) this.target;
                    // Detection runs after the connection is stored on the device; a null result
                    // means no known service matched.
                    combinedUrineDevice.deviceType = CombinedUrineDevice.detectDeviceType(combinedUrineDevice, characteristicController);
                    String detectedMessage = "COMBINED_URINE: Detected device type: " + ((CombinedUrineDevice) this.target).deviceType;
                    if (logger.getConfig().getMinSeverity().compareTo(debugLevel) <= 0) {
                        logger.processLog(debugLevel, logger.getTag(), null, detectedMessage);
                    }
                    ChannelKindCompanion protocol = ((CombinedUrineDevice) this.target).deviceType;
                    if (protocol == null) {
                        IllegalStateException illegalStateException = new IllegalStateException("Unknown device type - no matching services found");
                        ErrorType errorType = ErrorType.CONNECT_ERROR;
                        String message = illegalStateException.getMessage();
                        if (message == null) {
                            message = str;
                        }
                        Intrinsics.checkNotNullParameter(errorType, "type");
                        ErrorListener errorListener = ConnectionErrors.listener;
                        if (errorListener != null) {
                            errorListener.onEvent(errorType, message, null);
                        }
                        // The listener has already been sent CONNECT_ERROR with this message; the
                        // throw then moves control into the catch, which clears the connection and
                        // closes the sink.
                        throw illegalStateException;
                    }
                    ErrorType errorType2 = ErrorType.PROTOCOL_DETECTED;
                    String valueOf = String.valueOf(protocol);
                    Intrinsics.checkNotNullParameter(errorType2, "type");
                    ErrorListener errorListener2 = ConnectionErrors.listener;
                    if (errorListener2 != null) {
                        errorListener2.onEvent(errorType2, valueOf, null);
                    }
                    // After PROTOCOL_DETECTED with the detected type as text, CONNECT_SUCCESS
                    // follows, then the sink gets TRUE and a normal close, so a collector sees one
                    // value on success; the catch path closes with the exception and offers
                    // nothing.
                    ErrorType errorType3 = ErrorType.CONNECT_SUCCESS;
                    CombinedUrineDevice combinedUrineDevice2 = (CombinedUrineDevice) this.target;
                    // Name, then address in parentheses: name Meter with address 01:02 gives Meter
                    // (01:02).
                    String str2 = combinedUrineDevice2.deviceName + " (" + combinedUrineDevice2.address + ')';
                    Intrinsics.checkNotNullParameter(errorType3, "type");
                    Intrinsics.checkNotNullParameter(str2, "message");
                    ErrorListener errorListener3 = ConnectionErrors.listener;
                    if (errorListener3 != null) {
                        errorListener3.onEvent(errorType3, str2, null);
                    }
                    ((SinkHolder) this.argument).offer(Boolean.TRUE);
                    ((SinkHolder) this.argument).close(null);
                } catch (Exception exc) {
                    co.touchlab.kermit.Logger logger = co.touchlab.kermit.Logger.Companion;
                    co.touchlab.kermit.Severity errorLevel = co.touchlab.kermit.Severity.Error;
                    if (logger.getConfig().getMinSeverity().compareTo(errorLevel) <= 0) {
                        logger.processLog(errorLevel, logger.getTag(), exc, "COMBINED_URINE: Connection/detection error");
                    }
                    ErrorType errorType4 = ErrorType.CONNECT_ERROR;
                    String message2 = exc.getMessage();
                    if (message2 != null) {
                        str = message2;
                    }
                    ConnectionErrors.report(errorType4, str);
                    // The error is reported and recorded, then clearConnection runs before the
                    // sink is closed with the exception, so the waiting side sees the failure.
                    ConnectionErrors.record(exc);
                    ((CombinedUrineDevice) this.target).clearConnection();
                    ((SinkHolder) this.argument).close(exc);
                }
                return Unit.INSTANCE;
            case 2:
                CharacteristicController characteristicController2 = (CharacteristicController) this.input;
                // Unlike variant 1 there is no try block here, so an exception propagates out of m
                // and does not close the sink.
                kotlin.ResultKt.throwOnFailure(obj);
                ((BleDevice) this.target).gattConnection = characteristicController2;
                co.touchlab.kermit.Logger bleLogger = co.touchlab.kermit.Logger.Companion;
                co.touchlab.kermit.Severity bleDebugLevel = co.touchlab.kermit.Severity.Debug;
                if (bleLogger.getConfig().getMinSeverity().compareTo(bleDebugLevel) <= 0) {
                    bleLogger.processLog(bleDebugLevel, bleLogger.getTag(), null, "UROFLOW_BLE: connected");
                }
                ErrorType errorType5 = ErrorType.CONNECT_SUCCESS;
                BleDevice bleDevice = (BleDevice) this.target;
                String str3 = bleDevice.deviceName + " (" + bleDevice.address + ')';
                Intrinsics.checkNotNullParameter(errorType5, "type");
                Intrinsics.checkNotNullParameter(str3, "message");
                ErrorListener errorListener4 = ConnectionErrors.listener;
                if (errorListener4 != null) {
                    errorListener4.onEvent(errorType5, str3, null);
                }
                UroflowSession sessionAndScope = ((BleDevice) this.target).getOrCreateSession();
                B_2 scope = ((BleDevice) this.target).cacheStore.current();
                BleDevice bleDevice2 = (BleDevice) this.target;
                SwitchTask switchTask = new SwitchTask(8, bleDevice2);
                // Build the notification pipeline only once per session
                if ((M_2) sessionAndScope.notifications == null) {
                    // The NOTIFY characteristic stream passes through two ModeKind stages, a
                    // SuspendTask around switchTask, which holds this device, and a FlowCatchTask,
                    // and U_2.r then ties it to the device's scope.
                    e6.q notifyFlow = ((CharacteristicController) sessionAndScope.connection).observeCharacteristic(UroflowCharacteristic.NOTIFY.characteristicId());
                    ModeKind modeKind = new ModeKind(2, null, 2);
                    e6.q firstStage = new e6.q(modeKind, notifyFlow);
                    ModeKind modeKind2 = new ModeKind(2, null, 3);
                    e6.q secondStage = new e6.q(firstStage, modeKind2, 4);
                    SuspendTask suspendTask = new SuspendTask(switchTask, null, 5);
                    e6.q thirdStage = new e6.q(secondStage, suspendTask, 0);
                    FlowCatchTask catchTask = new FlowCatchTask(3, null, 1);
                    // Since the result is stored on the session, a later connect on the same
                    // session skips this block and keeps the existing stream.
                    sessionAndScope.notifications = U_2.r(new e6.q(thirdStage, catchTask, 2), scope, X_2.a, 0);
                }
                ((SinkHolder) this.argument).offer(Boolean.TRUE);
                ((SinkHolder) this.argument).close(null);
                return Unit.INSTANCE;
            case 3:
                kotlin.ResultKt.throwOnFailure(obj);
                // The handler comes from the FutureHolder held in input and receives one map with
                // three entries.
                ContinuationHandler continuationHandler = (ContinuationHandler) ((FutureHolder) this.input).handler;
                kotlin.Pair[] keyValueArr = new kotlin.Pair[3];
                BaseDevice analyzer = (BaseDevice) this.target;
                String address = analyzer.deviceAddress();
                String name = analyzer.getName();
                AnalyzerEntry scanMode = (AnalyzerEntry) this.argument;
                // Only the address is null-checked here; a null address throws before the handler
                // runs.
                Intrinsics.checkNotNullParameter(address, "macAddress");
                keyValueArr[0] = new kotlin.Pair("macAddress", address);
                keyValueArr[1] = new kotlin.Pair("rawName", name);
                // The enum constant's name is emitted, so renaming an AnalyzerEntry constant changes
                // the value consumers receive.
                String name2 = scanMode.name();
                keyValueArr[2] = new kotlin.Pair("type", name2);
                continuationHandler.invoke(kotlin.collections.MapsKt.mapOf(keyValueArr));
                return Unit.INSTANCE;
            case 4:
                // Same as variant 0 but with a String value.
                c_2 cacheState = (c_2) this.input;
                kotlin.ResultKt.throwOnFailure(obj);
                cacheState.e((f) this.target, (String) this.argument);
                return Unit.INSTANCE;
            default:
                // The flag is set only after h returns, so if h throws, the ObjectRef keeps its
                // previous value.
                kotlin.ResultKt.throwOnFailure(obj);
                ((l_2) this.input).h(((Payload) this.target).value);
                ((kotlin.jvm.internal.Ref.ObjectRef) this.argument).element = true;
                return Unit.INSTANCE;
        }
    }

    /**
     * Used by k for variants 3 and 5, where the extra value is carried in input instead of coming
     * from k's argument; the AnalyzerEntry enum and the ObjectRef both fit the Serializable
     * parameter.
     */
    public ConnectTask(Object obj, Object obj2, Serializable serializable, d_2 continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.input = obj;
        this.target = obj2;
        this.argument = serializable;
    }
}
