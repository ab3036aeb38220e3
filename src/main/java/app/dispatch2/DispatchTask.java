/*
 * Runs one of 29 small actions, chosen by the integer kind, on the two objects stored at
 * construction: crash-report queries, media codec callbacks, provider wiring, thread setup and a
 * few plain forwards. run() casts first and second to whatever types the chosen case expects, so a
 * kind paired with the wrong objects fails with ClassCastException only when the task runs. Case
 * 12 posts a new DispatchTask of kind 13 to the listener's executor, and case 6 posts a
 * TaskWrapper, so some kinds only hand work on to another executor. The crash-report cases answer
 * through a callback, sending either a result or the caught exception.
 */
package app.dispatch2;

import app.config.LevelRecord;
import app.config.LevelValue;

import camera.StateTask;

import unsigned.UnitValue;
import unsigned.BooleanResult;

import common.Tasks;
import common.AppLogger;

import handler.ResultHandlerHolder;

import app.camera.ResultCallback;

import task.Task;

import completion.Completer;

import runner.TaskWrapper;

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicMarkableReference;

import holder.ValueHolder;

import codec.Registration;
import codec.CodecCallback;
import codec.CodecSession;
import codec.Registry;
import codec.CodecListener;
import codec.Event;

import future.CompleterHolder;
import future.PendingCompleter;

import components.Collector;
import components.DeferredProvider;

import support.RepositoryGuard;
import support.FontCallback;

import crash.CrashReporter;
import crash.Configuration;

import crashlytics.FirebaseCrashlytics;

import response.Response;

import events.Message;

import consumer.EventConsumer;

import payload.Payload;

import inject.Provided;
import inject.ProvideListener;

import concurrent.ThreadConfig;
import concurrent.TaskCompletionSource;

import storage.Store;

import app.lifecycle.MessageBuffer;

import bridge.PluginBridge;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.camera2.CameraCaptureSession;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.StrictMode;
import android.util.Log;
import android.view.Surface;

/**
 * Runnable that performs one of several small tasks, chosen by {@code kind},
 * on the two objects it was created with.
 */
public final class DispatchTask implements Runnable {
   /**
    * Any value outside 0–27 falls through to the default branch, which treats the pair as a
    * Configuration and a String.
    */
   public final int kind;
   /**
    * The constructor checks none of these types; their meaning depends entirely on kind.
    */
   public final Object first;
   public final Object second;

   public DispatchTask(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            Completer completer = (Completer) this.first;
            completer.complete((String) this.second);
            return;
         case 1:
            result.ResultCallback callback = (result.ResultCallback) this.first;
            ErrorHandler errorHandler = (ErrorHandler) this.second;
            try {
               CrashReporter reporter = FirebaseCrashlytics.getInstance().core.reporter;
               Task unsentReports;
               // compareAndSet lets only the first caller flip reportsChecked from false to true;
               // later calls log a warning and get an already-finished FALSE task instead of the
               // reporter's task.
               if (!reporter.reportsChecked.compareAndSet(false, true)) {
                  Log.w("FirebaseCrashlytics", "checkForUnsentReports should only be called once per execution.", null);
                  unsentReports = Tasks.forResult(Boolean.FALSE);
               } else {
                  unsentReports = reporter.unsentReports.task;
               }
               // The Boolean taken from the chosen task is wrapped for the callback; any exception
               // raised while getting it lands in the catch below.
               Boolean bool = (Boolean) Tasks.await(unsentReports);
               callback.success(new BooleanResult(bool));
               return;
            } catch (Exception e) {
               errorHandler.getClass();
               ErrorHandler.handleError(callback, e);
               return;
            }
         case 2:
            result.ResultCallback callback2 = (result.ResultCallback) this.first;
            ErrorHandler errorHandler2 = (ErrorHandler) this.second;
            try {
               // The stored value is passed straight into BooleanResult, whatever it holds.
               Boolean crashed = FirebaseCrashlytics.getInstance().core.crashedPreviously;
               callback2.success(new BooleanResult(crashed));
               return;
            } catch (Exception e) {
               errorHandler2.getClass();
               ErrorHandler.handleError(callback2, e);
               return;
            }
         case 3:
            result.ResultCallback callback3 = (result.ResultCallback) this.first;
            ErrorHandler errorHandler3 = (ErrorHandler) this.second;
            try {
               CrashReporter reporter2 = FirebaseCrashlytics.getInstance().core.reporter;
               // Completing reportAction with FALSE is the only difference from case 4, which
               // completes it with TRUE; both reply with UnitValue.INSTANCE rather than a Boolean.
               reporter2.reportAction.complete(Boolean.FALSE);
               Task task = reporter2.reportActionHandled.task;
               UnitValue unit = UnitValue.INSTANCE;
               callback3.success(new BooleanResult(unit));
               return;
            } catch (Exception e) {
               errorHandler3.getClass();
               ErrorHandler.handleError(callback3, e);
               return;
            }
         case 4:
            result.ResultCallback callback4 = (result.ResultCallback) this.first;
            ErrorHandler errorHandler4 = (ErrorHandler) this.second;
            try {
               CrashReporter reporter3 = FirebaseCrashlytics.getInstance().core.reporter;
               reporter3.reportAction.complete(Boolean.TRUE);
               Task task2 = reporter3.reportActionHandled.task;
               UnitValue unit2 = UnitValue.INSTANCE;
               callback4.success(new BooleanResult(unit2));
               return;
            } catch (Exception e) {
               errorHandler4.getClass();
               ErrorHandler.handleError(callback4, e);
               return;
            }
         case 5:
            CodecSession session = (CodecSession) this.first;
            Registration registration = (Registration) this.second;
            session.registrations.remove(registration);
            return;
         case 6:
            Executor executor = (Executor) this.first;
            CodecCallback codecCallback = (CodecCallback) this.second;
            // getClass throws NullPointerException here if the callback is null, before anything
            // is posted.
            codecCallback.getClass();
            // The callback is wrapped as kind 8 and handed to the executor rather than run on the
            // current thread.
            executor.execute(new TaskWrapper(8, codecCallback));
            return;
         case 7:
            CodecSession session2 = (CodecSession) this.first;
            PendingCompleter pendingCompleter = (PendingCompleter) this.second;
            session2.pendingCompleters.remove(pendingCompleter);
            return;
         case 8:
            Map.Entry entry = (Map.Entry) this.first;
            Response response = (Response) this.second;
            ((ResultCallback) entry.getKey()).onResult(response);
            return;
         case 9:
            Registry registry = (Registry) this.first;
            ResultCallback resultCallback = (ResultCallback) this.second;
            Map map = registry.callbacks;
            // A null callback throws here before the map is touched.
            resultCallback.getClass();
            map.remove(resultCallback);
            return;
         case 10:
            ((ResultCallback) this.first).onResult((Response) this.second);
            return;
         case 11:
            CodecCallback codecCallback2 = (CodecCallback) this.first;
            MediaCodec.CodecException codecException = (MediaCodec.CodecException) this.second;
            CodecSession session3 = codecCallback2.session;
            // Ordinals 0, 7 and 8 ignore the error; 1 through 6 fail the session with the
            // exception's message, code 1 and the exception itself. For example, ordinal 3 calls
            // fail. Any other ordinal throws IllegalStateException naming the state.
            switch (session3.state.ordinal()) {
               case 0:
               case 7:
               case 8:
                  return;
               case 1:
               case 2:
               case 3:
               case 4:
               case 5:
               case 6:
                  session3.fail(codecException.getMessage(), 1, codecException);
                  return;
               default:
                  StringBuilder message = new StringBuilder("Unknown state: ");
                  message.append(codecCallback2.session.state);
                  throw new IllegalStateException(message.toString());
            }
         case 12:
            CodecCallback codecCallback3 = (CodecCallback) this.first;
            MediaFormat mediaFormat = (MediaFormat) this.second;
            // Once the callback is marked reset, format changes are only logged and never reach
            // the listener.
            if (codecCallback3.reset) {
               AppLogger.warn(codecCallback3.session.tag, "Receives onOutputFormatChanged after codec is reset.");
               return;
            }
            int iOrdinal = codecCallback3.session.state.ordinal();
            // Ordinal 0 skips the switch and returns silently, just as 7 and 8 do inside it.
            if (iOrdinal != 0) {
               switch(iOrdinal) {
                  case 7:
                  case 8:
                     return;
                  case 1:
                  case 2:
                  case 3:
                  case 4:
                  case 5:
                  case 6:
                     CodecListener listener = null;
                     Executor executor2 = null;
                     // The listener and its executor are read together under the session lock so
                     // they form a matching pair; execute is called only after the lock is
                     // released.
                     synchronized (codecCallback3.session.lock) {
                        CodecSession session4 = codecCallback3.session;
                        listener = session4.listener;
                        executor2 = session4.listenerExecutor;
                     }
                     try {
                        // Kind 13 makes the listener's dispatch run on the listener's own
                        // executor.
                        executor2.execute(new DispatchTask(13, listener, mediaFormat));
                        break;
                     } catch (RejectedExecutionException e) {
                        AppLogger.error(codecCallback3.session.tag, "Unable to post to the supplied executor.", e);
                        break;
                     }
                  default:
                     StringBuilder message2 = new StringBuilder("Unknown state: ");
                     message2.append(codecCallback3.session.state);
                     throw new IllegalStateException(message2.toString());
               }
            }
            return;
         case 13:
            CodecListener listener2 = (CodecListener) this.first;
            MediaFormat mediaFormat2 = (MediaFormat) this.second;
            // The format is sent to the listener as a Message tagged 13.
            listener2.dispatch(new Message(13, mediaFormat2));
            return;
         case 14:
            ((CodecListener) this.first).onEvent((Event) this.second);
            return;
         case 15:
            FlutterFirebaseMessagingBackgroundService.m0.v((Intent) this.first, (CountDownLatch) this.second);
            return;
         case 16:
            ((EventConsumer) this.first).accept((Payload) this.second);
            return;
         case 17:
            ResultHandlerHolder handlerHolder = (ResultHandlerHolder) this.first;
            Object obj = this.second;
            handlerHolder.handler.handle(obj);
            return;
         case 18:
            DeferredProvider deferredProvider = (DeferredProvider) this.first;
            Provided provided = (Provided) this.second;
            // The EMPTY sentinel enforces a single provide: the first call swaps in the value, and
            // any later call throws IllegalStateException.
            if (deferredProvider.delegate == DeferredProvider.EMPTY) {
               ProvideListener listener3;
               // The listener is taken and cleared in the same locked step as setting the
               // delegate, so it is handed out at most once per provider.
               synchronized (deferredProvider) {
                  listener3 = deferredProvider.listener;
                  deferredProvider.listener = null;
                  deferredProvider.delegate = provided;
               }
               // onProvided is called after the lock is released.
               listener3.onProvided(provided);
               return;
            }
            throw new IllegalStateException("provide() can be called only once.");
         case 19:
            Collector collector = (Collector) this.first;
            Provided provided2 = (Provided) this.second;
            synchronized (collector) {
               // While values is null, the provider itself is queued in pending; afterwards it is
               // resolved at once with get() and only its result is stored.
               if (collector.values == null) {
                  collector.pending.add(provided2);
               } else {
                  collector.values.add(provided2.get());
               }
            }
            return;
         case 20:
            ThreadConfig threadConfig = (ThreadConfig) this.first;
            Runnable runnable = (Runnable) this.second;
            // The priority and the optional thread policy are applied to the current thread before
            // the runnable starts, and nothing here restores them afterwards.
            android.os.Process.setThreadPriority(threadConfig.priority);
            StrictMode.ThreadPolicy threadPolicy = threadConfig.threadPolicy;
            if (threadPolicy != null) {
               StrictMode.setThreadPolicy(threadPolicy);
            }
            runnable.run();
            return;
         case 21:
            Callable callable = (Callable) this.first;
            // second is a ValueHolder whose value is the TaskCompletionSource that receives the
            // outcome.
            CompleterHolder completerHolder = (TaskCompletionSource) ((ValueHolder) this.second).value;
            try {
               // The callable's return value or its Exception is routed to the completer; Errors
               // and other non-Exception throwables are not caught and propagate out of run().
               completerHolder.set(callable.call());
               return;
            } catch (Exception e) {
               completerHolder.setException(e);
               return;
            }
         case 22:
            app.pages.CaptureCallback captureCallback = (app.pages.CaptureCallback) this.first;
            CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) this.second;
            captureCallback.delegate.onCaptureSequenceAborted(cameraCaptureSession, -1);
            return;
         case 23:
            ((LevelRecord) this.first).update((LevelValue) this.second);
            return;
         case 24:
            Surface surface = (Surface) this.first;
            SurfaceTexture surfaceTexture = (SurfaceTexture) this.second;
            // The Surface is released before the SurfaceTexture it was built on.
            surface.release();
            surfaceTexture.release();
            return;
         case 25:
            RepositoryGuard guard = (RepositoryGuard) this.first;
            Runnable runnable2 = (Runnable) this.second;
            ThreadLocal threadLocal = guard.active;
            // The flag marks the current thread as inside the guard only while the runnable runs;
            // remove() in finally clears it even when the runnable throws, so a reused thread does
            // not keep a stale TRUE.
            threadLocal.set(Boolean.TRUE);
            try {
               runnable2.run();
               return;
            } finally {
               threadLocal.remove();
            }
         case 26:
            ((FontCallback) this.first).deliver((Typeface) this.second);
            return;
         case 27:
            ((CrashReporter) this.first).record((String) this.second, Boolean.FALSE);
            return;
         default:
            Configuration configuration = (Configuration) this.first;
            String str = (String) this.second;
            Store store = configuration.environment.store;
            // getClass throws NullPointerException if the environment has no store.
            store.getClass();
            // The string is cut down by MessageBuffer.truncate with a limit of 1024 before it is
            // compared and stored.
            String truncated = MessageBuffer.truncate(1024, str);
            synchronized (store.currentValue) {
               String current = (String) ((AtomicMarkableReference) store.currentValue).getReference();
               // The comparison is null-safe: two nulls, or equal strings, count as unchanged and
               // return without marking or submitting anything.
               if (truncated == null ? current == null : truncated.equals(current)) {
                  return;
               }
               ((AtomicMarkableReference) store.currentValue).set(truncated, true);
            }
            ((PluginBridge) store.bridge).worker.submit(new StateTask(2, store));
            return;
      }
   }
}
