/*
 * Seven small suspend lambdas share one class, chosen by kind. Kind 0 finishes a scan and kind 1
 * logs a search error. Kind 2 reports a notification error and rethrows it. Kind 3 migrates
 * shared-preference entries into a preference cache. Kinds 4 and 5 log, then close a channel or
 * run a callback. Any other kind handles errors from a camera ID flow. invoke copies the captured
 * state into a new instance and, for the error kinds, puts the throwable from its second argument
 * into receiver. It then runs invokeSuspend at once. Only kind 3 passes invokeSuspend's result
 * back from invoke.
 */
package devices;

import android.util.Log;

import app.ble.DeviceSearchService;
import bridge.ScanController;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import app.coroutine.impl.SuspendLambda;
import app.datastore.CacheState;
import app.datastore.PreferenceKey;
import app.events.ConnectionErrors;
import app.diagnostics.Diagnostics;
import app.events.ErrorType;
import kotlin.jvm.functions.Function3;
import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;
import Z5.a_2;
import app.pages.CameraMonitor;
import app.prefs.PrefsSnapshot;
import kotlin.jvm.internal.Intrinsics;
import app.reporting.ErrorListener;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;
import app.text.TextFormat;
import app.util.PrefKeys;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import unsigned.UnitValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class SuspendTask extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   public final int kind;
   /**
    * Holds a callback, a throwable or a preferences snapshot, depending on kind.
    */
   public Object receiver;
   /**
    * Holds the object the branch acts on: a controller, service, channel, callback, monitor or
    * cache state.
    */
   public Object state;

   /**
    * Always produces kind 3, while the arity is passed through to the superclass.
    */
   public SuspendTask(int arity, Continuation completion) {
      super(arity, completion);
      this.kind = 3;
   }

   /**
    * Produces kind 0 with the callback in receiver and the scan controller in state.
    */
   public SuspendTask(Function0 handle, ScanController callbacks, Continuation completion) {
      super(3, completion);
      this.kind = 0;
      this.receiver = handle;
      this.state = callbacks;
   }

   /**
    * Leaves receiver null; invoke fills it with the throwable for the error kinds.
    */
   public SuspendTask(Object state, Continuation completion, int kind) {
      super(3, completion);
      this.kind = kind;
      this.state = state;
   }

   public final Object invoke(Object first, Object second, Object completion) {
      Continuation continuation = (Continuation)completion;
      switch(this.kind) {
      case 0: {
         // Kind 0 ignores both the first and second arguments.
         SuspendTask task = new SuspendTask((Function0)this.receiver, (ScanController)this.state, continuation);
         UnitValue unit = UnitValue.INSTANCE;
         task.invokeSuspend(unit);
         return unit;
      }
      case 1: {
         Throwable error = (Throwable)second;
         SuspendTask task = new SuspendTask((DeviceSearchService)this.state, continuation, 1);
         task.receiver = error;
         UnitValue unit = UnitValue.INSTANCE;
         task.invokeSuspend(unit);
         return unit;
      }
      case 2: {
         Throwable error = (Throwable)second;
         SuspendTask task = new SuspendTask((a_2)this.state, continuation, 2);
         task.receiver = error;
         task.invokeSuspend(UnitValue.INSTANCE);
         // invokeSuspend always rethrows the error for this kind
         throw null;
      }
      case 3: {
         PrefsSnapshot snapshot = (PrefsSnapshot)first;
         CacheState preferences = (CacheState)second;
         // Kind 3 takes the snapshot and the current cache state as arguments rather than from
         // captured fields.
         SuspendTask task = new SuspendTask(3, continuation);
         task.receiver = snapshot;
         task.state = preferences;
         // The migrated CacheState is returned directly, unlike the other kinds.
         return task.invokeSuspend(UnitValue.INSTANCE);
      }
      case 4: {
         Throwable error = (Throwable)second;
         SuspendTask task = new SuspendTask((ProducerScope)this.state, continuation, 4);
         task.receiver = error;
         UnitValue unit = UnitValue.INSTANCE;
         task.invokeSuspend(unit);
         return unit;
      }
      case 5: {
         Throwable error = (Throwable)second;
         SuspendTask task = new SuspendTask((Function0)this.state, continuation, 5);
         task.receiver = error;
         UnitValue unit = UnitValue.INSTANCE;
         task.invokeSuspend(unit);
         return unit;
      }
      default: {
         Throwable error = (Throwable)second;
         SuspendTask task = new SuspendTask((CameraMonitor)this.state, continuation, 6);
         task.receiver = error;
         UnitValue unit = UnitValue.INSTANCE;
         task.invokeSuspend(unit);
         return unit;
      }
      }
   }

   public final Object invokeSuspend(Object result) {
      try {
         switch(this.kind) {
         case 0: {
            ResultKt.throwOnFailure(result);
            // Passes null to Diagnostics because no error exists on this path. It then runs the
            // callback and completes the search service reached through the controller's parent.
            Diagnostics.record(null);
            ((Function0)this.receiver).invoke();
            DeviceSearchService service = ((ScanController)((ScanController)this.state).parent).getSearchService();
            service.complete();
            return UnitValue.INSTANCE;
         }
         case 1: {
            Throwable error = (Throwable)this.receiver;
            ResultKt.throwOnFailure(result);
            Logger logger = Logger.Companion;
            Severity level = Severity.Warn;
            if(logger.getConfig().getMinSeverity().compareTo(level) <= 0) {
               // Kind 1 logs at Warn with the throwable attached before handing off to the
               // service's error handling.
               logger.processLog(level, logger.getTag(), error, "DeviceSearchService: error while searching");
            }
            ((DeviceSearchService)this.state).handleSearchError();
            return UnitValue.INSTANCE;
         }
         case 2: {
            Throwable error = (Throwable)this.receiver;
            ResultKt.throwOnFailure(result);
            ErrorType type = ErrorType.ERROR;
            // Builds the message from a shortened form of the state's string and the error
            // message; a null message shows as "null" in the concatenation.
            String message = "Notification error (" + TextFormat.shorten(4, ((a_2)this.state).toString()) + "): "
                  + error.getMessage();
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(message, "message");
            // With no listener set, the event is dropped, but the error is still rethrown below.
            ErrorListener listener = ConnectionErrors.listener;
            if(listener != null) {
               listener.onEvent(type, message, null);
            }
            // Rethrowing makes the surrounding flow fail after the report; it reaches the caller
            // through the catch below.
            throw error;
         }
         case 3: {
            ResultKt.throwOnFailure(result);
            PrefsSnapshot snapshot = (PrefsSnapshot)this.receiver;
            CacheState current = (CacheState)this.state;
            // Collects the names of keys already in the current cache, so existing entries are
            // never overwritten.
            Iterable keys = current.getPreferences().keySet();
            // The capacity hint is the key set's size, or 10 when the iterable is not a
            // collection.
            ArrayList names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keys, 10));
            for(PreferenceKey key : (Iterable<PreferenceKey>)keys) {
               names.add(key.name);
            }

            // Take the shared preferences entries, restricted to the wanted keys if any
            Map all = snapshot.prefs.getAll();
            Intrinsics.checkNotNullExpressionValue(all, "prefs.all");
            LinkedHashMap filtered = new LinkedHashMap<>();
            Iterator iterator = all.entrySet().iterator();
            while(iterator.hasNext()) {
               boolean included = true;
               Map.Entry entry = (Map.Entry)iterator.next();
               String key = (String)entry.getKey();
               Set wanted = snapshot.keys;
               // A null wanted set keeps every entry. For example, wanted {"a"} with prefs {a=1,
               // b=2} keeps only a.
               if(wanted != null) {
                  included = wanted.contains(key);
               }
               if(included) {
                  filtered.put(entry.getKey(), entry.getValue());
               }
            }

            LinkedHashMap converted = new LinkedHashMap<>(MapsKt.mapCapacity(filtered.size()));
            for(Map.Entry entry : (Set<Map.Entry>)filtered.entrySet()) {
               Object key = entry.getKey();
               Object value = entry.getValue();
               // Set values are copied into new sets here, so the Set check below still takes them.
               if(value instanceof Set) {
                  value = kotlin.collections.CollectionsKt.toSet((Iterable)value);
               }
               converted.put(key, value);
            }

            // Only entries not already present are migrated
            LinkedHashMap missing = new LinkedHashMap<>();
            for(Map.Entry entry : (Set<Map.Entry>)converted.entrySet()) {
               // Example: current keys {"a"} with converted {a=1, b=true} leaves missing as
               // {b=true}.
               if(!names.contains((String)entry.getKey())) {
                  missing.put(entry.getKey(), entry.getValue());
               }
            }

            // The working copy starts from a mutable copy of the current preferences, and missing
            // entries are added on top.
            CacheState migrated = new CacheState(MapsKt.toMutableMap(current.getPreferences()), false);
            for(Map.Entry entry : (Set<Map.Entry>)missing.entrySet()) {
               String key = (String)entry.getKey();
               Object value = entry.getValue();
               // Boolean, Long, String and Set values get keys from PrefKeys. Float and Integer
               // values get a plain PreferenceKey with the name. Values of any other type are
               // skipped without notice.
               if(value instanceof Boolean) {
                  migrated.put(PrefKeys.booleanKey(key), value);
                  continue;
               }
               if(value instanceof Float) {
                  Intrinsics.checkNotNullParameter(key, "name");
                  migrated.put(new PreferenceKey(key), value);
                  continue;
               }
               if(value instanceof Integer) {
                  Intrinsics.checkNotNullParameter(key, "name");
                  migrated.put(new PreferenceKey(key), value);
                  continue;
               }
               if(value instanceof Long) {
                  migrated.put(PrefKeys.longKey(key), value);
                  continue;
               }
               if(value instanceof String) {
                  migrated.put(PrefKeys.stringKey(key), value);
                  continue;
               }
               if(value instanceof Set) {
                  migrated.put(PrefKeys.stringSetKey(key), (Set)value);
               }
            }
            // The result copies the migrated map into a new CacheState created with true. The
            // working copy was created with false.
            return new CacheState(MapsKt.toMutableMap(migrated.getPreferences()), true);
         }
         case 4: {
            Throwable error = (Throwable)this.receiver;
            ResultKt.throwOnFailure(result);
            Logger logger = Logger.Companion;
            String message = "UROFLOW setupNotification catch: " + error;
            Severity level = Severity.Debug;
            if(logger.getConfig().getMinSeverity().compareTo(level) <= 0) {
               logger.processLog(level, logger.getTag(), null, message);
            }
            ((SendChannel)this.state).close(error);
            return UnitValue.INSTANCE;
         }
         case 5: {
            Throwable error = (Throwable)this.receiver;
            ResultKt.throwOnFailure(result);
            Logger logger = Logger.Companion;
            String message = "UROFLOW setupNotif onCompletion: " + error;
            Severity level = Severity.Debug;
            if(logger.getConfig().getMinSeverity().compareTo(level) <= 0) {
               logger.processLog(level, logger.getTag(), null, message);
            }
            ((Function0)this.state).invoke();
            return UnitValue.INSTANCE;
         }
         default: {
            ResultKt.throwOnFailure(result);
            Throwable error = (Throwable)this.receiver;
            Log.e("PipePresenceSrc", "Error in camera ID flow collection.", error);
            CameraMonitor monitor = (CameraMonitor)this.state;
            // The monitor receives the error only while its monitoring flag is set; otherwise the
            // error is only logged.
            if(monitor.monitoring.get()) {
               monitor.update(null, error);
            } else {
               Log.d("PipePresenceSrc", "Ignoring error because monitoring is stopped.");
            }
            return UnitValue.INSTANCE;
         }
         }
      } catch (Throwable error) {
         // Any throwable from a branch, including kind 2's rethrow, leaves unchanged and not
         // wrapped.
         throw sneakyThrow(error);
      }
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked, so the original throwable is thrown as is. The
      // RuntimeException return type lets callers write throw sneakyThrow(...).
      throw (T)thrown;
   }
}
