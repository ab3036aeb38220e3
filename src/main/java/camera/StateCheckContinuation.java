/*
 * Runs nine small coroutine bodies, chosen by $id, most of which test the state handed to f and
 * return a boolean. f calls k to make a fresh instance with arity 2 and the value stored in input,
 * then runs m with Unit. Ids 4 and 7 instead log the input, and id 4 also records the device
 * address; for them f returns Unit whatever m gives. Any id above 7 behaves as 8.
 */
package camera;

import B.I0_2;
import B.J0_2;
import B.K0_2;
import B.T0_2;

import android.util.Log;

import java.util.Locale;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

/**
 * Several coroutine bodies sharing one class; {@code $id} selects which body runs.
 */
public final class StateCheckContinuation extends I5.i implements Q5.p_2 {
    /**
     * Value given to f, set by k on the new instance before m reads it; null until then.
     */
    public Object input;
    /**
     * Selects the body; k copies it, except that any value above 7 becomes 8.
     */
    public final int $id;

    public StateCheckContinuation(int arity, G5.d_2 completion, int id) {
        // k always passes arity 2, matching f's two arguments.
        super(arity, completion);
        $id = id;
    }

    @Override
    public final Object f(Object value, Object completion) {
        // Boolean cases return m's boxed result; cases 4 and 7 drop it and return Unit.
        switch ($id) {
            case 0:
                {
                    I0_2 state = (I0_2) value;
                    return ((StateCheckContinuation) k((G5.d_2) completion, state)).m(kotlin.Unit.INSTANCE);
                }
            case 1:
                {
                    I0_2 state = (I0_2) value;
                    return ((StateCheckContinuation) k((G5.d_2) completion, state)).m(kotlin.Unit.INSTANCE);
                }
            case 2:
                {
                    I0_2 state = (I0_2) value;
                    return ((StateCheckContinuation) k((G5.d_2) completion, state)).m(kotlin.Unit.INSTANCE);
                }
            case 3:
                {
                    I0_2 state = (I0_2) value;
                    return ((StateCheckContinuation) k((G5.d_2) completion, state)).m(kotlin.Unit.INSTANCE);
                }
            case 4:
                {
                    app.disconnect.DeviceInfo device = (app.disconnect.DeviceInfo) value;
                    StateCheckContinuation continuation = (StateCheckContinuation) k((G5.d_2) completion, device);
                    continuation.m(kotlin.Unit.INSTANCE);
                    return kotlin.Unit.INSTANCE;
                }
            case 5:
                {
                    M0.g0_2 state = (M0.g0_2) value;
                    return ((StateCheckContinuation) k((G5.d_2) completion, state)).m(kotlin.Unit.INSTANCE);
                }
            case 6:
                {
                    e6.W_2 command = (e6.W_2) value;
                    return ((StateCheckContinuation) k((G5.d_2) completion, command)).m(kotlin.Unit.INSTANCE);
                }
            case 7:
                {
                    String error = (String) value;
                    StateCheckContinuation continuation = (StateCheckContinuation) k((G5.d_2) completion, error);
                    continuation.m(kotlin.Unit.INSTANCE);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    u4.l0_2 state = (u4.l0_2) value;
                    return ((StateCheckContinuation) k((G5.d_2) completion, state)).m(kotlin.Unit.INSTANCE);
                }
        }
    }

    @Override
    public final G5.d_2 k(G5.d_2 completion, Object captured) {
        switch ($id) {
            case 0:
                {
                    StateCheckContinuation continuation = new StateCheckContinuation(2, completion, 0);
                    continuation.input = captured;
                    return continuation;
                }
            case 1:
                {
                    StateCheckContinuation continuation = new StateCheckContinuation(2, completion, 1);
                    continuation.input = captured;
                    return continuation;
                }
            case 2:
                {
                    StateCheckContinuation continuation = new StateCheckContinuation(2, completion, 2);
                    continuation.input = captured;
                    return continuation;
                }
            case 3:
                {
                    StateCheckContinuation continuation = new StateCheckContinuation(2, completion, 3);
                    continuation.input = captured;
                    return continuation;
                }
            case 4:
                {
                    StateCheckContinuation continuation = new StateCheckContinuation(2, completion, 4);
                    continuation.input = captured;
                    return continuation;
                }
            case 5:
                {
                    StateCheckContinuation continuation = new StateCheckContinuation(2, completion, 5);
                    continuation.input = captured;
                    return continuation;
                }
            case 6:
                {
                    StateCheckContinuation continuation = new StateCheckContinuation(2, completion, 6);
                    continuation.input = captured;
                    return continuation;
                }
            case 7:
                {
                    StateCheckContinuation continuation = new StateCheckContinuation(2, completion, 7);
                    continuation.input = captured;
                    return continuation;
                }
            default:
                {
                    StateCheckContinuation continuation = new StateCheckContinuation(2, completion, 8);
                    continuation.input = captured;
                    return continuation;
                }
        }
    }

    @Override
    public final Object m(Object result) {
        int id = this.$id;
        // Always false; used as the else value in cases 0 and 6, so both return a plain boolean.
        boolean fallback = false;
        switch (id) {
            case 0:
                {
                    kotlin.ResultKt.throwOnFailure(result);
                    I0_2 state = (I0_2) this.input;
                    // True for K0_2 or J0_2 and false for anything else, null included.
                    return state instanceof K0_2 || state instanceof J0_2 ? true : fallback;
                }
            case 1:
                {
                    kotlin.ResultKt.throwOnFailure(result);
                    // Narrower than id 0: only J0_2 gives true.
                    return (I0_2) this.input instanceof J0_2;
                }
            case 2:
                {
                    kotlin.ResultKt.throwOnFailure(result);
                    // Tests by type. Id 3 instead compares against the single value T0_2.a through
                    // Intrinsics.areEqual.
                    return !((I0_2) this.input instanceof T0_2);
                }
            case 3:
                {
                    kotlin.ResultKt.throwOnFailure(result);
                    // areEqual tolerates null, so a null input gives true here unless T0_2.a is
                    // itself null; id 2 also gives true for null because instanceof fails on null.
                    return !Intrinsics.areEqual((I0_2) this.input, T0_2.a);
                }
            case 4:
                {
                    app.disconnect.DeviceInfo device = (app.disconnect.DeviceInfo) this.input;
                    kotlin.ResultKt.throwOnFailure(result);
                    co.touchlab.kermit.Logger logger = co.touchlab.kermit.Logger.Companion;
                    String message = "BT Device found: " + device.getName() + " - " + device.getId();
                    co.touchlab.kermit.Severity severity = co.touchlab.kermit.Severity.Debug;
                    // Logs only when the configured minimum severity is Debug or lower; a minimum
                    // of Info skips the message but the address is still recorded below.
                    if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
                        logger.processLog(severity, logger.getTag(), null, message);
                    }
                    app.reporting.ErrorListener errorListener = app.events.ConnectionErrors.listener;
                    String address = device.getId();
                    Set addresses = app.events.ConnectionErrors.knownAddresses;
                    // Lowercasing with Locale.ROOT does not depend on the device locale, so AA:BB
                    // and aa:bb become one entry; adding an address already in the set leaves it
                    // unchanged. A null id would throw here.
                    String normalizedAddress = address.toLowerCase(Locale.ROOT);
                    addresses.add(normalizedAddress);
                    return kotlin.Unit.INSTANCE;
                }
            case 5:
                {
                    kotlin.ResultKt.throwOnFailure(result);
                    // True for every state except M0.L_2.
                    return !((M0.g0_2) this.input instanceof M0.L_2);
                }
            case 6:
                {
                    e6.W_2 command = (e6.W_2) this.input;
                    kotlin.ResultKt.throwOnFailure(result);
                    // True for any command other than START, null included.
                    return command != e6.W_2.START ? true : fallback;
                }
            case 7:
                {
                    kotlin.ResultKt.throwOnFailure(result);
                    // A null input is printed as the text null.
                    Log.e("FirebaseSessions", "Error failed to fetch the remote configs: " + (String) this.input);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    u4.l0_2 state = (u4.l0_2) this.input;
                    kotlin.ResultKt.throwOnFailure(result);
                    // True only for u4.f0_2.
                    return state instanceof u4.f0_2;
                }
        }
    }
}
