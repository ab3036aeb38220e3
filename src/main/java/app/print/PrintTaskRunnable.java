/*
 * Runs one small deferred action chosen by an integer tag, reading its inputs by casting the
 * target and argument fields to whatever types that case expects. A caller builds an instance with
 * a tag and two objects and hands it to an executor or handler, and run then performs exactly that
 * one action. The cases cover print-job status reporting, file-save and event-sink callbacks,
 * pipeline teardown, image-processing request callbacks, post-capture colour filtering with an
 * optional location lookup, and observable or lifecycle callbacks. Cases 15 and 16 do not finish
 * the work themselves: they queue new instances with tags 19 and 18 on the processor's executor.
 */
package app.print;

import A.C_2;
import app.config.TaggedAdapter;

import B1.z_2;

import kotlin.Lazy;


import E2.d0_2;
import E2.u5_2;
import E2.v4;

import E4.j_2;

import H.A_2;
import H.C0_2;
import H.F_2;
import H.N0;
import H.e0_2;
import H.h0_2;
import H.o0_2;
import H.p_2;
import H.t0_2;
import H.w0_2;

import J2.l_2;

import M.s_2;

import N.I_2;
import N.K_2;
import N.O;
import N.P_2;
import N.W_2;
import N.i0_2;
import N.s0_2;
import N.x0_2;

import N2.u_2;

import kotlin.jvm.internal.Ref;

import Y1.q;
import Y1.r_2;

import Z3.w_2;

import b6.B0_2;
import b6.B_2;
import b6.E_2;
import b6.m_2;
import b6.z0;

import d5.o_2;

import app.platform.bridge.G_2;
import app.platform.bridge.PluginDispatcher;

import n2.i;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.os.WorkSource;
import android.print.PrintJob;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Intrinsics;
import android.Manifest;
import android.content.pm.PackageManager;

/**
 * Runs one of several deferred actions, selected by {@code tag}, on {@code target} and {@code argument}.
 */
public final class PrintTaskRunnable implements Runnable {
    /**
     * Selects the case in run: values 0 through 28 each have their own case, and any other value
     * falls through to the default branch.
     */
    public final int tag;
    /**
     * Cast to a different type in each case with no check beforehand, so a tag paired with the
     * wrong object fails with ClassCastException when run executes.
     */
    public final Object target;
    public final Object argument;

    /**
     * Stores the three values as given; nothing is validated until run casts them.
     */
    public PrintTaskRunnable(int tag, Object target, Object argument) {
        this.tag = tag;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Holds the print job state and is used only by case 0.
        int i;
        switch (this.tag) {
            case 0:
                PrintingJob track = (PrintingJob) this.target;
                boolean[] checkingState = (boolean[]) this.argument;
                PluginDispatcher dispatcher = track.dispatcher;
                PrintJob printJob = track.printJob;
                // PrintJobInfo states are 5 for completed, 6 for failed and 7 for cancelled; when
                // there is no PrintJob the state defaults to 6, so the job is reported as failed
                // with "Unable to print".
                if (printJob != null) {
                    i = printJob.getInfo().getState();
                } else {
                    i = 6;
                }
                if (i == 5) {
                    dispatcher.p(track, true, null);
                    // checkingState is a one-element array the caller also holds, so clearing
                    // element 0 is visible outside; states other than 5, 6 and 7 return with the
                    // flag left unchanged.
                    checkingState[0] = false;
                    return;
                } else if (i == 7) {
                    dispatcher.p(track, false, null);
                    checkingState[0] = false;
                    return;
                } else if (i == 6) {
                    dispatcher.p(track, false, "Unable to print");
                    checkingState[0] = false;
                    return;
                }
                return;
            case 1:
                PrintingJob track2 = (PrintingJob) this.target;
                Exception e = (Exception) this.argument;
                PluginDispatcher dispatcher2 = track2.dispatcher;
                PrintJob printJob2 = track2.printJob;
                // Success is reported only when a PrintJob exists and isCompleted is true, and the
                // exception's message, which may be null, is passed as the error text.
                dispatcher2.p(track2, printJob2 != null && printJob2.isCompleted(), e.getMessage());
                return;
            case 2:
                Ref.ObjectRef pair = (Ref.ObjectRef) this.target;
                Ref.ObjectRef pair2 = (Ref.ObjectRef) this.argument;
                // Each ref's element is read at the moment this runs, so whatever value was stored
                // in the refs after this task was created is the one passed on.
                E_2.h((B_2) pair.element, null);
                E_2.h((B_2) pair2.element, null);
                return;
            case 3:
                ((E4.c_2) this.target).c(((Uri) this.argument).getPath());
                return;
            case 4:
                ((E4.c_2) this.target).b("Error while saving file", ((IOException) this.argument).getMessage());
                return;
            case 5:
                o_2 eventSink = ((j_2) this.target).b;
                Object obj = this.argument;
                // An OutOfMemoryError raised while delivering the value is turned into an
                // "out_of_memory" error on the same sink instead of propagating up the thread.
                try {
                    eventSink.c(obj);
                    return;
                } catch (OutOfMemoryError outOfMemory) {
                    eventSink.b("out_of_memory", "Selected files are too large to load into memory.", null);
                    return;
                }
            case 6:
                G3.c_2 holder = (G3.c_2) this.target;
                CountDownLatch countDownLatch = (CountDownLatch) this.argument;
                // The catch covers the whole lookup chain, so a failure at any step is swallowed
                // the same way.
                try {
                    q transport = holder.h;
                    V1.d_2 priority = V1.d_2.HIGHEST;
                    Y1.j_2 transportContext = transport.a.b(priority);
                    r_2.a().d.l(transportContext, 1);
                } catch (Exception e2) {
                    // Failures are ignored; the latch is released either way.
                }
                // Sits after the try so that threads waiting on the latch are released even when
                // the call above throws.
                countDownLatch.countDown();
                return;
            case 7:
                ((s0_2) this.argument).i((D2.a_2) this.target);
                return;
            case 8:
                A_2 bgCompleter = (A_2) this.target;
                s0.h_2 innerCompleter = (s0.h_2) this.argument;
                Y1.h_2 session = bgCompleter.g;
                // getAndSet(true) lets the teardown block run at most once per session; later runs
                // skip straight to the executor shutdown and completion below.
                if (!session.j.getAndSet(true)) {
                    s.d_2 pipeHolder = (s.d_2) session.e;
                    pipeHolder.a = null;
                    pipeHolder.i = false;
                    // The list, set, counter and map fields are reset together under the c lock,
                    // so other code that takes the same lock never sees them half cleared.
                    synchronized (pipeHolder.c) {
                        pipeHolder.d = null;
                        pipeHolder.e = kotlin.collections.CollectionsKt.emptyList();
                        pipeHolder.f = kotlin.collections.SetsKt.emptySet();
                        pipeHolder.h = 0;
                        pipeHolder.g.clear();
                    }
                    app.pages.E_2 flow2 = (app.pages.E_2) session.f;
                    Log.i("PipePresenceSrc", "Stopping camera ID flow collection.");
                    // compareAndSet makes only the caller that flips the flag from true to false
                    // cancel and clear the subscription.
                    if (flow2.l0.compareAndSet(true, false)) {
                        B0_2 subscription = flow2.m0;
                        if (subscription != null) {
                            b6.i0_2.F(subscription);
                        }
                        flow2.m0 = null;
                    }
                    // Checking isInitialized first avoids creating the lazy value just to release
                    // it.
                    if (((Lazy) session.a).isInitialized()) {
                        C_2 value = (C_2) ((Lazy) session.a).getValue();
                        synchronized (value.c) {
                            // The d flag marks the value as already released, so a second release
                            // under the same lock throws instead of calling b() twice.
                            if (value.d) {
                                throw new IllegalStateException("Check failed.");
                            }
                            ((F.h_2) value.a.e.get()).b();
                            value.d = true;
                        }
                    }
                }
                // The executor shutdown and the quit call happen only when f is set.
                if (bgCompleter.f != null) {
                    Executor executor = bgCompleter.d;
                    if (executor instanceof p_2) {
                        p_2 shutdownExecutor = (p_2) executor;
                        Object obj2 = shutdownExecutor.X;
                        // The shutdown runs under the X lock, and the isShutdown check stops
                        // shutdown being requested twice.
                        synchronized (obj2) {
                            if (!shutdownExecutor.Y.isShutdown()) {
                                shutdownExecutor.Y.shutdown();
                            }
                        }
                    }
                    bgCompleter.f.quit();
                }
                // The completer receives null whether or not the teardown above actually ran on
                // this call.
                innerCompleter.a(null);
                return;
            case 9:
                C0_2 viewFinderPipe = (C0_2) this.target;
                C0_2 imagePipe = (C0_2) this.argument;
                // The first pipe is always released; the second may be null and is then skipped.
                viewFinderPipe.a();
                if (imagePipe != null) {
                    imagePipe.a();
                    return;
                }
                return;
            case 10:
                ((s0_2) this.argument).i((t0_2) this.target);
                return;
            case 11:
                ((w0_2) this.target).b((N0) this.argument);
                return;
            case 12:
                I4.b_2 saver = (I4.b_2) this.target;
                ArrayList results = (ArrayList) this.argument;
                saver.Y.c(results);
                return;
            case 13:
                M.n_2 request = (M.n_2) this.target;
                Bitmap bitmap = (Bitmap) this.argument;
                v4.d("ProcessingRequest", "onPostviewBitmapAvailable: request ID = " + request.a);
                M.p_2 request2 = request.h;
                // Cases 13 through 16 all call u5_2.a() before reading the request's g flag.
                u5_2.a();
                // When g is set the request is skipped and the bitmap is not handed to the
                // processor.
                if (!request2.g) {
                    M.f processor = request2.a;
                    processor.c.execute(new s_2(processor, bitmap, 0));
                    return;
                }
                return;
            case 14:
                M.n_2 request3 = (M.n_2) this.target;
                o0_2 image = (o0_2) this.argument;
                v4.d("ProcessingRequest", "onFinalResult(ImageProxy): request ID = " + request3.a);
                M.p_2 request4 = request3.h;
                u5_2.a();
                if (!request4.g) {
                    // The message passed to d0_2.f states the required order, and it is checked
                    // against whether c.Y is done.
                    d0_2.f("onImageCaptured() must be called before onFinalResult()", request4.c.Y.isDone());
                    request4.a();
                    M.f processor2 = request4.a;
                    processor2.c.execute(new s_2(processor2, image, 2));
                    return;
                }
                // On the skipped path no processor takes the image, so it is closed here.
                image.close();
                return;
            case 15:
                M.n_2 request5 = (M.n_2) this.target;
                e0_2 result = (e0_2) this.argument;
                v4.d("ProcessingRequest", "onFinalResult(OutputFileResults): request ID = " + request5.a);
                M.p_2 request6 = request5.h;
                u5_2.a();
                if (!request6.g) {
                    d0_2.f("onImageCaptured() must be called before onFinalResult()", request6.c.Y.isDone());
                    request6.a();
                    M.f processor3 = request6.a;
                    // The file result goes to case 19 on the processor's own executor.
                    processor3.c.execute(new PrintTaskRunnable(19, processor3, result));
                    return;
                }
                return;
            case 16:
                M.n_2 request7 = (M.n_2) this.target;
                h0_2 error = (h0_2) this.argument;
                v4.g("ProcessingRequest", "onProcessFailure: request ID = " + request7.a, error);
                M.p_2 request8 = request7.h;
                u5_2.a();
                if (!request8.g) {
                    d0_2.f("onImageCaptured() must be called before onFinalResult()", request8.c.Y.isDone());
                    request8.a();
                    u5_2.a();
                    M.f processor4 = request8.a;
                    // The failure goes to case 18 on the processor's own executor.
                    processor4.c.execute(new PrintTaskRunnable(18, processor4, error));
                    return;
                }
                return;
            case 17:
                ((M.r_2) this.target).i0.remove((M.p_2) this.argument);
                return;
            case 18:
                M.f processingProcessor = (M.f) this.target;
                h0_2 captureError = (h0_2) this.argument;
                B1.v_2 callbackPair = processingProcessor.d;
                // With a callback present the error is logged and the waiting continuation is
                // resumed with FALSE; otherwise this case throws.
                if (callbackPair != null) {
                    Log.e("F2.Y5", "Error capturing picture", captureError);
                    ((m_2) callbackPair.Z).resumeWith(Boolean.FALSE);
                    return;
                }
                throw new IllegalStateException("One and only one callback is allowed.");
            case 19:
                M.f captureProcessor = (M.f) this.target;
                e0_2 result2 = (e0_2) this.argument;
                B1.v_2 callbackPair2 = captureProcessor.d;
                m_2 continuation = (m_2) callbackPair2.Z;
                Uri uri = result2.X;
                B1.A_2 captureRequestState = (B1.A_2) callbackPair2.Y;
                // r0 is a list of numbers that becomes the float array for ColorMatrixColorFilter,
                // which reads a 4x5 matrix given as 20 values in row-major order.
                List colorMatrix = captureRequestState.r0;
                // The color filter is applied only when a matrix is set and Intrinsics.areEqual(s0, r0)
                // returns false.
                if (colorMatrix != null && !Intrinsics.areEqual(captureRequestState.s0, colorMatrix)) {
                    // Apply the color matrix to the captured image and overwrite the file with the result.
                    Intrinsics.checkNotNull(uri);
                    String path = uri.getPath();
                    Intrinsics.checkNotNull(path);
                    // Built from the path before the file is overwritten; C() is called on it only
                    // after the new JPEG has been written and the stream closed without error.
                    U0.g_2 exif = new U0.g_2(path);
                    Bitmap source = BitmapFactory.decodeFile(uri.getPath());
                    // The output matches the decoded source's width and height and uses ARGB_8888,
                    // so the filtered copy keeps full colour and alpha.
                    Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
                    Intrinsics.checkNotNullExpressionValue(output, "createBitmap(...)");
                    Canvas canvas = new Canvas(output);
                    Paint paint = new Paint();
                    Iterable iterable = captureRequestState.r0;
                    Intrinsics.checkNotNull(iterable);
                    // Converted in two passes, numbers to Floats and then Floats to a float array;
                    // for example an entry of 1 becomes 1.0f and an entry of 0.5 becomes 0.5f,
                    // with order kept.
                    ArrayList values = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (Number number : (Iterable<Number>) iterable) {
                        values.add(Float.valueOf((float) number.doubleValue()));
                    }
                    float[] matrix = new float[values.size()];
                    for (int index = 0; index < values.size(); index++) {
                        matrix[index] = ((Number) values.get(index)).floatValue();
                    }
                    paint.setColorFilter(new ColorMatrixColorFilter(matrix));
                    // Drawing at the origin with the filtered paint applies the matrix to every
                    // pixel of the source.
                    canvas.drawBitmap(source, 0.0f, 0.0f, paint);
                    try {
                        FileOutputStream fos = new FileOutputStream(uri.getPath());
                        try {
                            // Written at JPEG quality 100 over the same path, so the original
                            // image file is replaced.
                            output.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        } catch (Throwable th) {
                            // If compress throws, the stream is closed by closeFinally and the
                            // throwable is rethrown; on success the stream is closed at the next
                            // step.
                            try {
                                throw th;
                            } finally {
                                kotlin.io.CloseableKt.closeFinally(fos, th);
                            }
                        }
                        fos.close();
                        exif.C();
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                }
                // n0.a decides whether a location is looked up before completing; when it is false
                // the continuation is resumed with TRUE.
                boolean z = captureRequestState.n0.a;
                if (z) {
                    F_2 params = (F_2) callbackPair2.h0;
                    z_2 cb = new z_2(result2, params, continuation);
                    if (!z) {
                        cb.h(null);
                        return;
                    }
                    Activity activity = captureRequestState.Z;
                    Intrinsics.checkNotNull(activity);
                    // Without fine location permission the callback gets null instead of a location.
                    if (w_2.b(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        // A fusedLocationClient that was never set fails here with an
                        // uninitialized-property exception rather than a NullPointerException
                        // later on.
                        i fusedLocationClient = captureRequestState.m0;
                        if (fusedLocationClient == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("fusedLocationClient");
                            throw null;
                        } else {
                            N2.p_2 cancellationToken = captureRequestState.o0.a;
                            l_2.a(100);
                            WorkSource source2 = new WorkSource((WorkSource) null);
                            J2.a_2 locationRequest = new J2.a_2(10000L, 0, 100, Long.MAX_VALUE, false, 0, source2, null);
                            // The message states that a token which is already cancelled is
                            // rejected.
                            if (cancellationToken != null) {
                                p2.z_2.a("cancellationToken may not be already canceled", !cancellationToken.a.g());
                            }
                            T4.E_2 builder = T4.E_2.b();
                            builder.d = new G_2(locationRequest, cancellationToken, 11, false);
                            builder.c = 2415;
                            u_2 requestLocationUpdates = fusedLocationClient.c(0, builder.a());
                            // When a token exists, a listener is attached to the request task and
                            // the callback below is added to source3's task in place of the
                            // original one.
                            if (cancellationToken != null) {
                                N2.m_2 source3 = new N2.m_2(cancellationToken);
                                TaggedAdapter cancelListener = new TaggedAdapter(3, source3);
                                requestLocationUpdates.l(N2.n_2.a, cancelListener);
                                requestLocationUpdates = source3.a;
                            }
                            requestLocationUpdates.a(new plugin.bridge.MultiCallback(2, cb));
                            return;
                        }
                    } else {
                        // Without fine location permission the callback gets null straight away.
                        cb.h(null);
                        return;
                    }
                } else {
                    // The continuation is resumed only while its state in k0 is a z0 instance, so
                    // an already finished continuation is not resumed again.
                    if (m_2.k0.get(continuation) instanceof z0) {
                        continuation.resumeWith(Boolean.TRUE);
                        return;
                    }
                    return;
                }
            case 20:
                P_2 group = (P_2) this.target;
                Set cameraInfos = (Set) this.argument;
                H3.h_2 registry = group.a;
                u5_2.a();
                // Matching keys are collected first and removed afterwards, because removing from
                // a HashMap while iterating its keySet throws ConcurrentModificationException.
                // Keys match on field a, so two keys sharing one a are both removed.
                synchronized (registry.b) {
                    for (H.r_2 cameraInfo : (Set<H.r_2>) cameraInfos) {
                        ArrayList matching = new ArrayList();
                        for (Object key : ((HashMap) registry.h).keySet()) {
                            if (((H.r_2) key).a.equals(cameraInfo.a)) {
                                matching.add(key);
                            }
                        }
                        int size = matching.size();
                        for (int index = 0; index < size; index++) {
                            ((HashMap) registry.h).remove((H.r_2) matching.get(index));
                        }
                    }
                }
                return;
            case 21:
                ((K_2) this.target).p().S().j((androidx.lifecycle.B_2) this.argument);
                return;
            case 22:
                ((I_2) this.target).S().f((O) this.argument);
                return;
            case 23:
                W_2 repository = (W_2) this.target;
                K_2 lifecycleCamera = (K_2) this.argument;
                // Under lock a the camera is removed, and when the set becomes empty e is
                // completed with null and both e and d are cleared; for example, removing the last
                // of two entries triggers this while removing the first does not.
                synchronized (repository.a) {
                    repository.c.remove(lifecycleCamera);
                    if (repository.c.isEmpty()) {
                        repository.e.a(null);
                        repository.e = null;
                        repository.d = null;
                    }
                }
                return;
            case 24:
                N.e0_2 futureHolder = (N.e0_2) this.target;
                N.B0_2 callback = (N.B0_2) this.argument;
                // Gives the callback the current X.Y value.
                callback.a(futureHolder.X.Y);
                return;
            case 25:
                i0_2 deferrableSurface = (i0_2) this.target;
                String stackTraceString = (String) this.argument;
                try {
                    // get() blocks until e is done. On success e() is called with the decremented
                    // m counter and the current l count.
                    deferrableSurface.e.get();
                    String format2 = "Surface terminated";
                    deferrableSurface.e(format2, i0_2.m.decrementAndGet(), i0_2.l.get());
                    return;
                } catch (Exception e5) {
                    v4.b("DeferrableSurface", "Unexpected surface termination for " + deferrableSurface + "\nStack Trace:\n" + stackTraceString);
                    // Lock a is held while c and b are read for the exception message.
                    synchronized (deferrableSurface.a) {
                        throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", new Object[]{deferrableSurface, deferrableSurface.c, deferrableSurface.b}), e5);
                    }
                }
            case 26:
                B1.v_2 result3 = (B1.v_2) this.target;
                N.B0_2 callback2 = (N.B0_2) this.argument;
                // Reads the observable's current value; when it is null the callback is not
                // invoked.
                x0_2 value2 = (x0_2) ((androidx.lifecycle.A_2) result3.Y).d();
                if (value2 != null) {
                    callback2.a(value2.a);
                    return;
                }
                return;
            case 27:
                B1.v_2 result4 = (B1.v_2) this.target;
                s0.h_2 completerHolder = (s0.h_2) this.argument;
                x0_2 value3 = (x0_2) ((androidx.lifecycle.A_2) result4.Y).d();
                if (value3 == null) {
                    // With no value yet, the completer finishes with an exception instead of a
                    // result.
                    completerHolder.c(new IllegalStateException("Observable has not yet been initialized with a value."));
                    return;
                } else {
                    completerHolder.a(value3.a);
                    return;
                }
            case 28:
                Map.Entry entry = (Map.Entry) this.target;
                x0_2 newValue = (x0_2) this.argument;
                // The callback is the entry's key, and it receives the new value's a field.
                N.B0_2 callback3 = (N.B0_2) entry.getKey();
                callback3.a(newValue.a);
                return;
            default:
                // Handles every tag outside 0 through 28, completing companion.Y with the argument
                // only when Y is non-null.
                O4.e_2 companion = (O4.e_2) this.target;
                Object obj4 = this.argument;
                e5.h_2 completer = (e5.h_2) companion.Y;
                if (completer != null) {
                    completer.c(obj4);
                    return;
                }
                return;
        }
    }
}
