/*
 * Packs two dozen separate coroutine bodies into one class: caseId picks the body, and first and
 * second carry the values that body works on. A run goes through f, which asks k for a fresh copy
 * bound to the given continuation and then calls m on that copy with Unit. For ten of the cases k
 * also stores f's incoming value in first, so the body sees that argument rather than a captured
 * value. The bodies cover camera setup and capture-request work, saving bytes to a content Uri,
 * building a share chooser from copied files, BLE disconnect and data reporting, preference key
 * checks and removal, and a blocking task run. Any throwable leaving m is rethrown unchanged.
 */
package camera;

import B.E0_2;
import B.J_2;
import B.W1_2;
import B.e1_2;
import B.g_2;
import B.m0_2;
import B.q0_2;
import B.w0_2;
import B.x0_2;

import E2.t4_2;
import E2.w5_2;

import F2.J5_2;
import F2.s5_2;

import app.reporting.ErrorListener;

import app.events.ConnectionErrors;
import app.events.ErrorType;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.Log;

import dev.fluttercommunity.plus.share.SharePlusPendingIntent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.jvm.internal.Intrinsics;
import android.content.pm.PackageManager;

/**
 * Each instance is one invocation of one body: k never changes this object but builds a new one,
 * so an instance made for a pending call keeps its own values even if the same lambda is started
 * again.
 */
public final class SuspendLambdaImpl extends I5.i implements Q5.p_2 {
    /**
     * Fixed per instance; k copies it into each new instance, and any value k does not list
     * becomes 23 there, which m runs through its default branch.
     */
    public final int caseId;
    /**
     * Not final because k overwrites it on the new instance with f's incoming value for cases 5,
     * 6, 8, 9, 10, 11, 13, 16, 17 and 19; in those cases the value held here is ignored.
     */
    public Object first;
    /**
     * Copied unchanged by every branch of k; its type depends on caseId and m casts it per branch,
     * so a mismatched type shows up as ClassCastException only when the body runs.
     */
    public final Object second;

    /**
     * Continuation-first constructor; k uses this form for cases 21 and 22, and apart from
     * parameter order it stores the same three values as the four-argument constructor near the
     * end.
     */
    public SuspendLambdaImpl(G5.d_2 continuation, Object first, Object second, int caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object f(Object value, Object continuation) {
        // For cases 3, 4, 11, 12, 13 and 20 the value m returns is the result (a setup object, a
        // lookup result, a Boolean or a chooser Intent); every other case discards m's return and
        // yields Unit, which matches those bodies since each of them returns Unit.
        switch (this.caseId) {
            case 3:
            case 4:
            case 11:
            case 12:
            case 13:
            case 20:
                // Unit is passed as the result, so the throwOnFailure check at the top of each
                // branch passes and the body starts right away.
                return ((SuspendLambdaImpl) k((G5.d_2) continuation, value)).m(kotlin.Unit.INSTANCE);
            default:
                {
                    SuspendLambdaImpl lambda = (SuspendLambdaImpl) k((G5.d_2) continuation, value);
                    lambda.m(kotlin.Unit.INSTANCE);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }

    @Override
    public final G5.d_2 k(G5.d_2 continuation, Object value) {
        // Every branch builds a new instance with the same caseId and continuation. Cases whose
        // body reads f's argument put that argument in first; the rest copy first as captured and
        // ignore the value argument.
        switch (this.caseId) {
            case 0:
                return new SuspendLambdaImpl(this.first, this.second, continuation, 0);
            case 1:
                return new SuspendLambdaImpl(this.first, this.second, continuation, 1);
            case 2:
                return new SuspendLambdaImpl(this.first, this.second, continuation, 2);
            case 3:
                return new SuspendLambdaImpl(this.first, this.second, continuation, 3);
            case 4:
                return new SuspendLambdaImpl(this.first, this.second, continuation, 4);
            case 5:
                {
                    // The three-argument constructor leaves first null, so this assignment is what
                    // gives the body its input; a null value argument reaches m as null.
                    SuspendLambdaImpl lambda = new SuspendLambdaImpl(this.second, continuation, 5);
                    lambda.first = value;
                    return lambda;
                }
            case 6:
                {
                    SuspendLambdaImpl lambda = new SuspendLambdaImpl(this.second, continuation, 6);
                    lambda.first = value;
                    return lambda;
                }
            case 7:
                return new SuspendLambdaImpl(this.first, this.second, continuation, 7);
            case 8:
                {
                    SuspendLambdaImpl lambda = new SuspendLambdaImpl(this.second, continuation, 8);
                    lambda.first = value;
                    return lambda;
                }
            case 9:
                {
                    SuspendLambdaImpl lambda = new SuspendLambdaImpl(this.second, continuation, 9);
                    lambda.first = value;
                    return lambda;
                }
            case 10:
                {
                    SuspendLambdaImpl lambda = new SuspendLambdaImpl(this.second, continuation, 10);
                    lambda.first = value;
                    return lambda;
                }
            case 11:
                {
                    SuspendLambdaImpl lambda = new SuspendLambdaImpl(this.second, continuation, 11);
                    lambda.first = value;
                    return lambda;
                }
            case 12:
                return new SuspendLambdaImpl(this.first, this.second, continuation, 12);
            case 13:
                {
                    SuspendLambdaImpl lambda = new SuspendLambdaImpl(this.second, continuation, 13);
                    lambda.first = value;
                    return lambda;
                }
            case 14:
                return new SuspendLambdaImpl(this.first, this.second, continuation, 14);
            case 15:
                return new SuspendLambdaImpl(this.first, this.second, continuation, 15);
            case 16:
                {
                    SuspendLambdaImpl lambda = new SuspendLambdaImpl(this.second, continuation, 16);
                    lambda.first = value;
                    return lambda;
                }
            case 17:
                {
                    SuspendLambdaImpl lambda = new SuspendLambdaImpl(this.second, continuation, 17);
                    lambda.first = value;
                    return lambda;
                }
            case 18:
                return new SuspendLambdaImpl(this.first, this.second, continuation, 18);
            case 19:
                {
                    SuspendLambdaImpl lambda = new SuspendLambdaImpl(this.second, continuation, 19);
                    lambda.first = value;
                    return lambda;
                }
            case 20:
                return new SuspendLambdaImpl(this.first, this.second, continuation, 20);
            case 21:
                // Same field contents as the neighbouring cases, built through the
                // continuation-first constructor.
                return new SuspendLambdaImpl(continuation, this.first, this.second, 21);
            case 22:
                return new SuspendLambdaImpl(continuation, this.first, this.second, 22);
            default:
                // Reached for caseId 23 and for any id this switch does not list, so an unknown id
                // turns into 23 rather than failing.
                return new SuspendLambdaImpl(this.first, this.second, continuation, 23);
        }
    }

    @Override
    public final Object m(Object result) {
        // All bodies share one try so that checked exceptions, such as the IOException thrown
        // while sharing in case 12, can leave this method without a throws clause; the catch at
        // the end rethrows them through sneakyThrow.
        try {
            switch (this.caseId) {
                case 0:
                    {
                        kotlin.ResultKt.throwOnFailure(result);
                        ((g_2) this.first).I(((A.c_2) this.second).a);
                        return kotlin.Unit.INSTANCE;
                    }
                case 1:
                    {
                        kotlin.ResultKt.throwOnFailure(result);
                        // Same call as case 0, repeated for each element of first's e collection
                        // in iterator order; an empty collection does nothing.
                        Iterator iterator = ((J_2) this.first).e.iterator();
                        while (iterator.hasNext()) {
                            ((E0_2) iterator.next()).I(((A.c_2) this.second).a);
                        }
                        return kotlin.Unit.INSTANCE;
                    }
                case 2:
                    {
                        kotlin.ResultKt.throwOnFailure(result);
                        e1_2 target = (e1_2) this.first;
                        // Either value may be null and each step is skipped on its own; when both
                        // exist, o runs before the callback receives null.
                        if (target != null) {
                            target.o();
                        }
                        W1_2 callback = (W1_2) this.second;
                        if (callback != null) {
                            callback.a(null);
                        }
                        return kotlin.Unit.INSTANCE;
                    }
                case 3:
                    {
                        kotlin.ResultKt.throwOnFailure(result);
                        // Handled errors end in a null return instead of an exception, so a null
                        // setup means the failure was already reported through errorHandler, or
                        // only logged for IllegalStateException.
                        String cameraId = (String) this.first;
                        Log.d("CXCP", "Initializing CameraDeviceSetupCompat for " + A.s_2.b(cameraId));
                        q0_2 owner = (q0_2) this.second;
                        w0_2 errorHandler = owner.c;
                        d0.a_2 setup;
                        try {
                            // Each non-null provider field adds one d0.b_2 built from its a value
                            // and the camera id, primary first; with both fields null the setup is
                            // built from an empty list.
                            d0.e_2 provider = (d0.e_2) owner.l.getValue();
                            ArrayList list = new ArrayList<>();
                            d0.c_2 primary = provider.a;
                            if (primary != null) {
                                list.add(new d0.b_2(primary.a, cameraId));
                            }
                            d0.c_2 secondary = provider.b;
                            if (secondary != null) {
                                // Only the secondary entry tolerates
                                // UnsupportedOperationException; the same exception from the
                                // primary goes to the outer handler.
                                try {
                                    list.add(new d0.b_2(secondary.a, cameraId));
                                } catch (UnsupportedOperationException e) {
                                    // Skipped when unsupported.
                                }
                            }
                            setup = new d0.a_2(list);
                        } catch (Exception e) {
                            if (e instanceof CameraAccessException) {
                                Log.w("CXCP", "Failed to execute call: Camera encountered an error: " + e.getMessage());
                                CameraAccessException accessException = (CameraAccessException) e;
                                // Reason to code: 1 gives 3, 2 gives 6, 3 gives 0, 4 gives 1, 5
                                // keeps this starting 2, and any other reason gives 11 after a
                                // warning. For example a reason of 4 passes the first three tests
                                // and lands on code 1.
                                int errorCode = 2;
                                int reason = accessException.getReason();
                                if (reason != 1) {
                                    if (reason != 2) {
                                        if (reason != 3) {
                                            if (reason != 4) {
                                                if (reason != 5) {
                                                    Log.w("CXCP", "Unexpected CameraAccessException: " + accessException);
                                                    errorCode = 11;
                                                }
                                            } else {
                                                errorCode = 1;
                                            }
                                        } else {
                                            errorCode = 0;
                                        }
                                    } else {
                                        errorCode = 6;
                                    }
                                } else {
                                    errorCode = 3;
                                }
                                errorHandler.a(errorCode, cameraId, true);
                            } else if (!(e instanceof IllegalArgumentException) && !(e instanceof SecurityException)
                                    && !(e instanceof UnsupportedOperationException)
                                    && !(e instanceof NullPointerException)) {
                                // An IllegalStateException is logged at debug level, reported to
                                // no one, and still yields a null setup.
                                if (!(e instanceof IllegalStateException)) {
                                    // Any other exception, checked ones included, leaves the body
                                    // here and reaches the caller through sneakyThrow.
                                    throw e;
                                }
                                Log.d("CXCP", "Failed to execute call: Camera may be closed");
                            } else {
                                Log.w("CXCP", "Failed to execute call: Unexpected exception: " + e.getMessage());
                                errorHandler.a(9, cameraId, false);
                            }
                            setup = null;
                        }
                        return setup;
                    }
                case 4:
                    {
                        kotlin.ResultKt.throwOnFailure(result);
                        // The d result returned here becomes f's result for case 4.
                        return ((x0_2) this.first).d((String) this.second);
                    }
                case 5:
                    {
                        // first holds the argument f received, stored there by k; it is handed to
                        // second's h.
                        D6.a_2 item = (D6.a_2) this.first;
                        kotlin.ResultKt.throwOnFailure(result);
                        ((V6.b_2) this.second).h(item);
                        return kotlin.Unit.INSTANCE;
                    }
                case 6:
                    {
                        kotlin.ResultKt.throwOnFailure(result);
                        Object element = this.first;
                        C.a_2 queue = (C.a_2) this.second;
                        // The batch lives in queue.f and is not created here, and this branch
                        // never clears it, so what it held before this run is still there when h
                        // receives it.
                        D5.g_2 batch = (D5.g_2) queue.f;
                        batch.addLast(element);
                        d6.j_2 channel = (d6.j_2) queue.e;
                        // Drains every element that is already waiting in the channel.
                        for (Object next = channel.E(); !(next instanceof d6.p_2); next = channel.E()) {
                            // Each drained element goes through d6.q.a before it is appended; the
                            // loop stops at the first value that is a d6.p_2, and that value is
                            // not appended.
                            d6.q.a(next);
                            batch.addLast(next);
                        }
                        // After logging, the whole batch, the argument first and then every
                        // drained element in receive order, is passed at once to queue.a's h.
                        Log.d("CXCP", "PruningProcessingQueue: Pruning " + batch);
                        ((Q5.l_2) queue.a).h(batch);
                        return kotlin.Unit.INSTANCE;
                    }
                case 7:
                    {
                        E4.c_2 delegate = (E4.c_2) this.first;
                        Context context = delegate.X;
                        kotlin.ResultKt.throwOnFailure(result);
                        try {
                            // The bytes come from delegate.m0; a null stream skips writing
                            // entirely, and null bytes open and close the stream without writing
                            // anything.
                            Uri target = (Uri) this.second;
                            byte[] bytes = delegate.m0;
                            OutputStream stream = context.getContentResolver().openOutputStream(target);
                            if (stream != null) {
                                if (bytes != null) {
                                    try {
                                        stream.write(bytes);
                                    } catch (Throwable e) {
                                        // closeFinally closes the stream with the write error kept
                                        // as a suppressed exception before it is rethrown, so an
                                        // IOException still reaches the catch below and any other
                                        // throwable leaves m.
                                        kotlin.io.CloseableKt.closeFinally(stream, e);
                                        throw e;
                                    }
                                }
                                stream.close();
                            }
                            // After a successful write the saved Uri comes from E4.i.i with the
                            // target and delegate.n0 and o0, and is posted to the main looper as
                            // task 3; the failure path posts task 4 with the exception, so either
                            // outcome reaches the delegate on the main thread.
                            Uri savedUri = E4.i.i(context, target, delegate.n0, delegate.o0);
                            new Handler(Looper.getMainLooper()).post(new app.print.PrintTaskRunnable(3, delegate, savedUri));
                        } catch (IOException e) {
                            Log.e("FilePickerDelegate", "Error while saving file", e);
                            new Handler(Looper.getMainLooper()).post(new app.print.PrintTaskRunnable(4, delegate, e));
                        }
                        return kotlin.Unit.INSTANCE;
                    }
                case 8:
                    {
                        u4.l0_2 state = (u4.l0_2) this.first;
                        kotlin.ResultKt.throwOnFailure(result);
                        // Any other state is ignored. The reason is the a field's toString, or
                        // 'Unknown reason' when that field is null or its toString returns null;
                        // with a null field the listener receives 'BLE disconnected: Unknown
                        // reason'.
                        if (state instanceof u4.j0) {
                            s5_2 disconnectReason = ((u4.j0) state).a;
                            String reason;
                            if (disconnectReason == null || (reason = disconnectReason.toString()) == null) {
                                reason = "Unknown reason";
                            }
                            co.touchlab.kermit.Logger logger = co.touchlab.kermit.Logger.Companion;
                            String logMessage = "DEVICE DISCONNECTED BLEUTILS: ".concat(reason);
                            co.touchlab.kermit.Severity severity = co.touchlab.kermit.Severity.Debug;
                            // Emits only when the logger's minimum severity is Debug or lower; at
                            // higher settings the message is built but dropped.
                            if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
                                logger.processLog(severity, logger.getTag(), null, logMessage);
                            }
                            ErrorType type = ErrorType.DISCONNECT;
                            String message = "BLE disconnected: ".concat(reason);
                            // The static listener is read once into a local; with no listener set
                            // the DISCONNECT event is dropped, while the channel step below still
                            // runs.
                            ErrorListener listener = ConnectionErrors.listener;
                            if (listener != null) {
                                listener.onEvent(type, message, null);
                            }
                            d6.x_2 channel = (d6.x_2) this.second;
                            // The channel in second is handed an exception carrying the same
                            // reason text through l0, after logging and reporting.
                            Exception e = new Exception("Device disconnected: ".concat(reason));
                            ((d6.w_2) channel).l0(e);
                        }
                        return kotlin.Unit.INSTANCE;
                    }
                case 9:
                    {
                        kotlin.ResultKt.throwOnFailure(result);
                        // first is f's argument; it is passed unchanged to second's h.
                        Q0.c_2 preferences = (Q0.c_2) this.first;
                        ((Q5.l_2) this.second).h(preferences);
                        return kotlin.Unit.INSTANCE;
                    }
                case 10:
                    {
                        byte[] data = (byte[]) this.first;
                        kotlin.ResultKt.throwOnFailure(result);
                        ErrorType type = ErrorType.DATA_RECEIVED;
                        // The message is X5.i.B applied to 4 and second's string form; the payload
                        // is the bytes in hex in the default format, lowercase with no separators,
                        // so bytes 0x0A and 0xFF give '0aff' and an empty array gives an empty
                        // string.
                        String message = X5.i.B(4, ((Z5.a_2) this.second).toString());
                        String payload = kotlin.text.HexExtensionsKt.toHexString(data, kotlin.text.HexFormat.Companion.getDefault());
                        ErrorListener listener = ConnectionErrors.listener;
                        if (listener != null) {
                            listener.onEvent(type, message, payload);
                        }
                        return kotlin.Unit.INSTANCE;
                    }
                case 11:
                    {
                        kotlin.ResultKt.throwOnFailure(result);
                        M0.g0_2 state = (M0.g0_2) this.first;
                        // True only when first is an M0.d_2 whose a is at most second's a: values
                        // 2 and 5 give true, 6 and 5 give false, and any other state type gives
                        // false whatever its a.
                        return state instanceof M0.d_2 && state.a <= ((M0.g0_2) this.second).a;
                    }
                case 12:
                    {
                        kotlin.ResultKt.throwOnFailure(result);
                        F3.g_2 share = (F3.g_2) this.first;
                        Map arguments = (Map) this.second;
                        // Y is the fallback context; Z, when non-null, is preferred below for
                        // building URIs, for the activity query and for every grant.
                        Context context = share.Y;
                        File shareDir = share.q();
                        // Clears what an earlier share left before copying: each direct entry is
                        // deleted and then the directory. File.delete returns false without
                        // throwing for a non-empty directory, so a nested subdirectory keeps its
                        // content and the directory then stays too.
                        File[] oldFiles = shareDir.listFiles();
                        if (shareDir.exists() && oldFiles != null && oldFiles.length != 0) {
                            for (File oldFile : oldFiles) {
                                oldFile.delete();
                            }
                            shareDir.delete();
                        }
                        // Each argument is cast directly, so a value of another type throws
                        // ClassCastException, and a missing key gives null.
                        String text = (String) arguments.get("text");
                        String uri = (String) arguments.get("uri");
                        String subject = (String) arguments.get("subject");
                        String title = (String) arguments.get("title");
                        Iterable pathValues = (List) arguments.get("paths");
                        ArrayList paths;
                        // Non-string elements are dropped silently, for paths and mime types
                        // alike; a missing key leaves the list null, which is treated differently
                        // from an empty list below.
                        if (pathValues != null) {
                            paths = new ArrayList<>();
                            for (Object value : pathValues) {
                                if (value instanceof String) {
                                    paths.add(value);
                                }
                            }
                        } else {
                            paths = null;
                        }
                        Iterable mimeTypeValues = (List) arguments.get("mimeTypes");
                        ArrayList mimeTypes;
                        if (mimeTypeValues != null) {
                            mimeTypes = new ArrayList<>();
                            for (Object value : mimeTypeValues) {
                                if (value instanceof String) {
                                    mimeTypes.add(value);
                                }
                            }
                        } else {
                            mimeTypes = null;
                        }
                        ArrayList uris;
                        if (paths != null) {
                            uris = new ArrayList<>(paths.size());
                            for (Object pathValue : paths) {
                                File source = new File((String) pathValue);
                                boolean insideShareDir;
                                try {
                                    // Both paths are canonicalized, so symbolic links and '..'
                                    // segments are resolved before the prefix test; if either call
                                    // throws, the file counts as outside and is copied.
                                    String canonicalPath = source.getCanonicalPath();
                                    String shareDirPath = share.q().getCanonicalPath();
                                    insideShareDir = kotlin.text.StringsKt.startsWith(canonicalPath, shareDirPath, false);
                                } catch (IOException e) {
                                    insideShareDir = false;
                                }
                                if (insideShareDir) {
                                    // Without this check a file lying directly in the share
                                    // directory would be its own target, and the delete below
                                    // would remove it before the copy.
                                    throw new IOException(A.r_2.k("Shared file can not be located in '",
                                            share.q().getCanonicalPath(), "'"));
                                }
                                // Recreated on demand because the cleanup above may have deleted
                                // it.
                                File targetDir = share.q();
                                if (!targetDir.exists()) {
                                    targetDir.mkdirs();
                                }
                                // Copies keep only the file name, so two paths with the same name
                                // collide: the later copy deletes and replaces the earlier, and
                                // both URIs point to the one remaining file.
                                File target = new File(targetDir, source.getName());
                                // A missing source throws N5.a_2 naming the source; an existing
                                // target that cannot be deleted throws the same type naming both
                                // files.
                                if (!source.exists()) {
                                    throw new N5.a_2(source, null, "The source file doesn't exist.");
                                }
                                if (target.exists() && !target.delete()) {
                                    throw new N5.a_2(source, target,
                                            "Tried to overwrite the destination, but failed to delete it.");
                                }
                                // A directory source only creates an empty directory at the
                                // target, its contents are not copied, and mkdirs returning false
                                // throws N5.b_2.
                                if (!source.isDirectory()) {
                                    File parent = target.getParentFile();
                                    if (parent != null) {
                                        parent.mkdirs();
                                    }
                                    FileInputStream input = new FileInputStream(source);
                                    try {
                                        FileOutputStream output = new FileOutputStream(target);
                                        try {
                                            // Copies in chunks of the kotlin.io default buffer
                                            // size of 8 KiB; on failure the inner handler closes
                                            // the output and the outer one the input, each keeping
                                            // the error as suppressed before rethrowing.
                                            kotlin.io.ByteStreamsKt.copyTo(input, output, kotlin.io.ConstantsKt.DEFAULT_BUFFER_SIZE);
                                        } catch (Throwable e) {
                                            kotlin.io.CloseableKt.closeFinally(output, e);
                                            throw e;
                                        }
                                        output.close();
                                    } catch (Throwable e) {
                                        kotlin.io.CloseableKt.closeFinally(input, e);
                                        throw e;
                                    }
                                    input.close();
                                } else if (!target.mkdirs()) {
                                    throw new N5.b_2(source, target, "Failed to create target directory.");
                                }
                                // Z is preferred over Y; this context, the k0 value and the copied
                                // file go to w0.b_2.d, and its result is stored and later cast to
                                // Uri and Parcelable.
                                Context providerContext = share.Z;
                                if (providerContext == null) {
                                    providerContext = context;
                                }
                                uris.add(w0.b_2.d(providerContext, (String) share.k0.getValue(), target));
                            }
                        } else {
                            uris = null;
                        }
                        Intent intent = new Intent();
                        // With no paths argument the share is plain text: the uri argument, when
                        // present, replaces text as the body, so text 'hi' with uri 'u' sends 'u';
                        // subject and title are added only when non-blank.
                        if (uris == null) {
                            intent.setAction("android.intent.action.SEND");
                            intent.setType("text/plain");
                            intent.putExtra("android.intent.extra.TEXT", uri != null ? uri : text);
                            if (subject != null && !kotlin.text.StringsKt.isBlank(subject)) {
                                intent.putExtra("android.intent.extra.SUBJECT", subject);
                            }
                            if (title != null && !kotlin.text.StringsKt.isBlank(title)) {
                                intent.putExtra("android.intent.extra.TITLE", title);
                            }
                        } else {
                            // Reached when paths was given but no string survived the filter, for
                            // example an empty list or a list of numbers.
                            if (uris.isEmpty()) {
                                throw new IOException("Error sharing files: No files found");
                            }
                            if (uris.size() == 1) {
                                String mimeType = mimeTypes != null && !mimeTypes.isEmpty()
                                        ? (String) kotlin.collections.CollectionsKt.first(mimeTypes)
                                        : "*/*";
                                intent.setAction("android.intent.action.SEND");
                                intent.setType(mimeType);
                                intent.putExtra("android.intent.extra.STREAM", (Parcelable) kotlin.collections.CollectionsKt.first(uris));
                            } else {
                                intent.setAction("android.intent.action.SEND_MULTIPLE");
                                String mimeType;
                                if (mimeTypes == null || mimeTypes.isEmpty()) {
                                    mimeType = "*/*";
                                } else if (mimeTypes.size() == 1) {
                                    mimeType = (String) kotlin.collections.CollectionsKt.first(mimeTypes);
                                } else {
                                    // Narrows to a shared "type/*" or falls back to "*/*" when the types differ.
                                    mimeType = (String) kotlin.collections.CollectionsKt.first(mimeTypes);
                                    int lastIndex = kotlin.collections.CollectionsKt.getLastIndex(mimeTypes);
                                    for (int index = 1; index <= lastIndex; index++) {
                                        if (!Intrinsics.areEqual(mimeType, mimeTypes.get(index))) {
                                            if (!F3.g_2.o(mimeType).equals(F3.g_2.o((String) mimeTypes.get(index)))) {
                                                mimeType = "*/*";
                                                break;
                                            }
                                            mimeType = F3.g_2.o((String) mimeTypes.get(index)).concat("/*");
                                        }
                                    }
                                }
                                intent.setType(mimeType);
                                intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
                            }
                            // For file shares the uri argument is not used; text, subject and
                            // title go in only when non-blank.
                            if (text != null && !kotlin.text.StringsKt.isBlank(text)) {
                                intent.putExtra("android.intent.extra.TEXT", text);
                            }
                            if (subject != null && !kotlin.text.StringsKt.isBlank(subject)) {
                                intent.putExtra("android.intent.extra.SUBJECT", subject);
                            }
                            if (title != null && !kotlin.text.StringsKt.isBlank(title)) {
                                intent.putExtra("android.intent.extra.TITLE", title);
                            }
                            // Read access is granted only for file shares;
                            // a text share carries no URIs.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        // FLAG_UPDATE_CURRENT is ORed into the configured flags.
                        // The broadcast tells SharePlusPendingIntent which
                        // target the user picked.
                        Intent chooser = Intent.createChooser(intent, title,
                                PendingIntent.getBroadcast(context, 0,
                                new Intent(context, SharePlusPendingIntent.class),
                                ((Number) share.l0_3.getValue()).intValue() | PendingIntent.FLAG_UPDATE_CURRENT).getIntentSender());
                        // The chosen target is not known in advance, so every activity that can
                        // resolve the chooser gets read and write access to every shared URI.
                        if (uris != null) {
                            // Z is used when set and Y otherwise, for the query and every grant;
                            // the number of grants is the number of resolving activities times the
                            // number of URIs, and a text share grants nothing.
                            Context activity = share.Z;
                            List<ResolveInfo> activities = (activity == null ? context : activity).getPackageManager()
                                    .queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY);
                            for (ResolveInfo info : activities) {
                                String packageName = info.activityInfo.packageName;
                                for (Object uriValue : uris) {
                                    Uri sharedUri = (Uri) uriValue;
                                    Context grantContext = share.Z;
                                    if (grantContext == null) {
                                        grantContext = context;
                                    }
                                    grantContext.grantUriPermission(packageName, sharedUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                }
                            }
                        }
                        // The chooser is returned, not started; it becomes f's result for case 12.
                        return chooser;
                    }
                case 13:
                    {
                        kotlin.ResultKt.throwOnFailure(result);
                        // Collects the a field of every key in first's a() map; each requested key
                        // is then looked up in this list by a linear search.
                        Iterable keys = ((Q0.c_2) this.first).a().keySet();
                        ArrayList names = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(keys, 10));
                        for (Q0.f key : (Iterable<Q0.f>) keys) {
                            names.add(key.a);
                        }
                        Set keysToMigrate = (Set) this.second;
                        boolean shouldMigrate = true;
                        // Compared by identity: when second is exactly P0.l_2.a the result is true
                        // with no key check. Otherwise, with names x and y, a set of y and z gives
                        // true, a set of x gives false, and an empty set gives false.
                        if (keysToMigrate != P0.l_2.a) {
                            // True as soon as one requested key is missing.
                            shouldMigrate = false;
                            for (Object key : keysToMigrate) {
                                if (!names.contains((String) key)) {
                                    shouldMigrate = true;
                                    break;
                                }
                            }
                        }
                        return shouldMigrate;
                    }
                case 14:
                    {
                        // Case 14 passes the byte array in second to first's c; case 15 reports
                        // 'STREAM_ERROR' with the exception's message appended, which reads 'null'
                        // when the exception has none.
                        kotlin.ResultKt.throwOnFailure(result);
                        ((e5.h_2) this.first).c((byte[]) this.second);
                        return kotlin.Unit.INSTANCE;
                    }
                case 15:
                    {
                        kotlin.ResultKt.throwOnFailure(result);
                        ((e5.h_2) this.first)
                                .b("STREAM_ERROR", "Error reading file: " + ((Exception) this.second).getMessage(), null);
                        return kotlin.Unit.INSTANCE;
                    }
                case 16:
                    {
                        // first is f's argument, used only for its context; the task in second
                        // runs on the calling thread inside a new b6.G0_2 whose j0 is built from
                        // that context.
                        b6.B_2 scope = (b6.B_2) this.first;
                        kotlin.ResultKt.throwOnFailure(result);
                        G5.i coroutineContext = scope.f();
                        m0_2 task = (m0_2) this.second;
                        try {
                            b6.G0_2 eventLoop = new b6.G0_2();
                            eventLoop.j0 = b6.E_2.t(b6.E_2.q(coroutineContext), true, eventLoop);
                            AtomicIntegerFieldUpdater stateUpdater = b6.G0_2.k0;
                            while (true) {
                                // State 0 is confirmed with compareAndSet, retrying the loop if it
                                // changed in between; states 2 and 3 run the task directly, and
                                // any other state goes to b6.G0_2.n, after which throw null raises
                                // NullPointerException if n returns.
                                int state = stateUpdater.get(eventLoop);
                                if (state != 0) {
                                    if (state != 2 && state != 3) {
                                        b6.G0_2.n(state);
                                        throw null;
                                    }
                                } else if (!stateUpdater.compareAndSet(eventLoop, state, 0)) {
                                    continue;
                                }
                                try {
                                    // The task's own result is not used; Unit is returned once it
                                    // completes, and eventLoop.m runs in finally whether the task
                                    // completes or throws.
                                    task.a();
                                    return kotlin.Unit.INSTANCE;
                                } finally {
                                    eventLoop.m();
                                }
                            }
                        } catch (Exception e) {
                            // An interrupt becomes CancellationException with the
                            // InterruptedException as cause; any other exception is rethrown as
                            // is.
                            if (e instanceof InterruptedException) {
                                throw new CancellationException("Blocking call was interrupted due to parent cancellation")
                                        .initCause(e);
                            }
                            throw e;
                        }
                    }
                case 17:
                    {
                        Q0.c_2 preferences = (Q0.c_2) this.first;
                        kotlin.ResultKt.throwOnFailure(result);
                        Iterable keys = (List) this.second;
                        // A list removes only the named keys, each converted by w5_2.a before d;
                        // null instead calls b and then clears a entirely. An empty list removes
                        // nothing, unlike null.
                        if (keys != null) {
                            for (String key : (Iterable<String>) keys) {
                                preferences.d(w5_2.a(key));
                            }
                        } else {
                            preferences.b();
                            preferences.a.clear();
                        }
                        return kotlin.Unit.INSTANCE;
                    }
                case 18:
                    {
                        s0.h_2 completer = (s0.h_2) this.second;
                        app.pages.E_2 source = (app.pages.E_2) this.first;
                        kotlin.ResultKt.throwOnFailure(result);
                        try {
                            // Ids that t4_2.a rejects with IllegalArgumentException are logged and
                            // left out, so the list may be shorter than the id array, or empty.
                            String[] cameraIdList = source.n0.getCameraIdList();
                            ArrayList list = new ArrayList<>();
                            for (String cameraId : cameraIdList) {
                                H.r_2 identifier;
                                try {
                                    identifier = t4_2.a(cameraId, null, null);
                                } catch (IllegalArgumentException e) {
                                    Log.w("PipePresenceSrc", "Could not create CameraIdentifier for system ID: " + cameraId,
                                            e);
                                    identifier = null;
                                }
                                if (identifier != null) {
                                    list.add(identifier);
                                }
                            }
                            Log.d("PipePresenceSrc", "[FetchData] Refreshed camera list from hardware: " + list);
                            // Success goes to source first and then to the completer; an exception
                            // from either call is also caught below and reported through
                            // completer.c.
                            source.b(list, null);
                            completer.a(list);
                        } catch (Exception e) {
                            // Failure gives source a null list with the exception and fails the
                            // completer with it; the body then returns Unit normally.
                            Log.e("PipePresenceSrc", "[FetchData] Failed to refresh camera list from hardware.", e);
                            source.b(null, e);
                            completer.c(e);
                        }
                        return kotlin.Unit.INSTANCE;
                    }
                case 19:
                    {
                        kotlin.ResultKt.throwOnFailure(result);
                        // Case 19 does nothing beyond the failure check; the argument k stored in
                        // first is not read.
                        return kotlin.Unit.INSTANCE;
                    }
                case 20:
                    {
                        kotlin.ResultKt.throwOnFailure(result);
                        Iterable configs = (List) this.second;
                        // Every config's p is fed to a new validator through a; the result is true
                        // when the upper bound of b().g.a() exceeds 30, so 60 gives true and 30
                        // gives false.
                        N.Q0_2 validator = new N.Q0_2();
                        for (H.R0_2 config : (Iterable<H.R0_2>) configs) {
                            validator.a(config.p);
                        }
                        return ((Number) validator.b().g.a().getUpper()).intValue() > 30;
                    }
                case 21:
                    {
                        kotlin.ResultKt.throwOnFailure(result);
                        // An empty set of camera ids changes nothing and skips f.
                        if (!((Set) this.first).isEmpty()) {
                            Set cameraIds = (Set) this.first;
                            app.pages.G_2 helper = new app.pages.G_2(cameraIds, true);
                            N.R0_2 sessionConfig;
                            // The session config is used only when c() on helper.e's value is
                            // true; without it, or when its g is null or g's c is -1, the mode
                            // stays 1.
                            if (((N.Q0_2) helper.e.getValue()).c()) {
                                sessionConfig = (N.R0_2) helper.f.getValue();
                            } else {
                                sessionConfig = null;
                            }
                            int mode = 1;
                            if (sessionConfig != null) {
                                N.a0_2 repeating = sessionConfig.g;
                                if (repeating != null && repeating.c != -1) {
                                    mode = repeating.c;
                                }
                            }
                            // The compare and write run under lock d, but f runs after the lock is
                            // released and only on a change: with i at 1, a computed 3 sets i to 3
                            // and calls f, while a computed 1 leaves both untouched.
                            boolean changed = true;
                            x.v0_2 controller;
                            synchronized (((x.v0_2) this.second).d) {
                                controller = (x.v0_2) this.second;
                                if (controller.i != mode) {
                                    controller.i = mode;
                                } else {
                                    changed = false;
                                }
                            }
                            if (changed) {
                                controller.f();
                            }
                        }
                        return kotlin.Unit.INSTANCE;
                    }
                case 22:
                    {
                        kotlin.ResultKt.throwOnFailure(result);
                        x.v0_2 controller = (x.v0_2) this.first;
                        // The request id is read from the LongRef once when the body starts, so a
                        // later change to the ref does not affect this run.
                        long requestId = ((kotlin.jvm.internal.Ref.LongRef) this.second).element;
                        Integer one = 1;
                        app.repository.L0 session = controller.e;
                        if (session == null) {
                            // Without a session the controller's c receives a C1.a_2 error and
                            // nothing is submitted.
                            controller.c(new C1.a_2("Camera is not active.", 0));
                        } else {
                            boolean isCurrent;
                            synchronized (controller.d) {
                                // A request whose id no longer matches g is dropped silently, so
                                // only the newest request submits parameters.
                                isCurrent = requestId == controller.g;
                            }
                            if (isCurrent) {
                                int flashMode;
                                int focusMode;
                                boolean torch;
                                Integer exposureOverride;
                                Integer focusOverride;
                                // All five settings are copied in one locked block, so the
                                // parameters come from one consistent snapshot even if another
                                // thread changes them meanwhile.
                                synchronized (controller.d) {
                                    flashMode = controller.h;
                                    focusMode = controller.i;
                                    torch = controller.j;
                                    exposureOverride = controller.k;
                                    focusOverride = controller.l;
                                }
                                int aeMode = controller.d(flashMode, torch, exposureOverride);
                                // Without a focus override the request depends only on focusMode:
                                // 3 asks for AF mode 3 (continuous video) and any other value asks
                                // for 4 (continuous picture).
                                int requestedAfMode = 3;
                                if (focusOverride != null) {
                                    requestedAfMode = focusOverride;
                                } else if (focusMode == 1 || focusMode != 3) {
                                    requestedAfMode = 4;
                                }
                                CaptureRequest.Key<Integer> aeKey = CaptureRequest.CONTROL_AE_MODE;
                                // The AE value is J5_2.d applied to the metadata and to the mode
                                // controller.d derives from flash mode, torch and exposure
                                // override.
                                Integer aeValue = J5_2.d(controller.a.b, aeMode);
                                kotlin.Pair aePair = new kotlin.Pair(aeKey, aeValue);
                                CaptureRequest.Key<Integer> afKey = CaptureRequest.CONTROL_AF_MODE;
                                A.v_2 metadata = controller.a.b;
                                // Falls back to continuous picture, then auto, then off.
                                int afMode = 4;
                                // Example: a requested 3 that is unsupported, with 4 unsupported
                                // and 1 supported, gives 1; with 1 missing too the mode is 0.
                                if (J5_2.b(metadata).contains(requestedAfMode)) {
                                    afMode = requestedAfMode;
                                } else if (!J5_2.b(metadata).contains(4)) {
                                    afMode = J5_2.b(metadata).contains(one) ? 1 : 0;
                                }
                                Integer afValue = afMode;
                                kotlin.Pair afPair = new kotlin.Pair(afKey, afValue);
                                CaptureRequest.Key<Integer> awbKey = CaptureRequest.CONTROL_AWB_MODE;
                                A.v_2 awbMetadata = controller.a.b;
                                // AWB is 1 (auto) when J5_2.c lists 1 and 0 (off) otherwise.
                                int awbMode = !J5_2.c(awbMetadata).contains(one) && !J5_2.c(awbMetadata).contains(one) ? 0 : 1;
                                kotlin.Pair[] pairs = new kotlin.Pair[3];
                                pairs[0] = aePair;
                                pairs[1] = afPair;
                                Integer awbValue = awbMode;
                                pairs[2] = new kotlin.Pair(awbKey, awbValue);
                                // The map holds exactly the three keys AE, AF and AWB.
                                Map parameters = kotlin.collections.MapsKt.mapOf(pairs);
                                try {
                                    // Submission and listener registration share one try, so a
                                    // failure in either goes to controller.c instead of leaving m.
                                    b6.H_2 submitted = session.b(parameters, app.repository.K0_2.DEFAULT, app.repository.J0_2.b);
                                    List listeners;
                                    synchronized (controller.d) {
                                        // Listeners are copied under lock d, so the completion
                                        // works on a fixed snapshot that later additions or
                                        // removals do not change.
                                        listeners = kotlin.collections.CollectionsKt.toList(controller.f);
                                    }
                                    B1.F_2 completion = new B1.F_2(17, listeners, controller);
                                    ((b6.t0_2) submitted).n(completion);
                                } catch (Exception e) {
                                    controller.c(e);
                                }
                            }
                        }
                        return kotlin.Unit.INSTANCE;
                    }
                default:
                    {
                        kotlin.ResultKt.throwOnFailure(result);
                        // Passes the X field of second to first's a.
                        app.pages.G_2 helper = (app.pages.G_2) this.first;
                        N.i0_2 surface = ((N.h0_2) this.second).X;
                        helper.a(surface);
                        return kotlin.Unit.INSTANCE;
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only ends this path for Java's flow
            // checks.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Leaves first null; k fills it with f's argument right after construction.
     */
    public SuspendLambdaImpl(Object second, G5.d_2 continuation, int caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.second = second;
    }

    /**
     * Used by k for most cases; only the parameter order differs from the continuation-first
     * constructor.
     */
    public SuspendLambdaImpl(Object first, Object second, G5.d_2 continuation, int caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates with its own
        // type and stack trace.
        throw (T) thrown;
    }
}
