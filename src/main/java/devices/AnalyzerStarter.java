/*
 * Runs one step that finds or creates an analyzer device and starts its capture coroutine. The
 * lookup goes through the first half of the dispatcher pair. A missing device or any exception
 * raised inside the try is passed to onError, and nothing is launched. Otherwise a
 * CaptureCoroutine wired to onSuccess, onError and onComplete is launched on a scope picked by the
 * local flag. invoke builds a fresh copy through create and runs invokeSuspend on it
 * synchronously, so every call starts from the captured fields.
 */
package devices;

import coroutines.CoroutineBuilders;
import kotlin.coroutines.Continuation;
import app.coroutine.impl.SuspendLambda;
import scope.ScopeHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import app.platform.bridge.PluginDispatcher;
import app.results.AnalysisError;
import kotlin.ResultKt;
import camera.CaptureCoroutine;
import unsigned.UnitValue;

public final class AnalyzerStarter extends SuspendLambda implements Function2<Object, Object, Object> {
   public final PluginDispatcher dispatcher;
   public final String name;
   public final String type;
   public final Function1 onError;
   public final boolean local;
   public final Function1 onSuccess;
   public final Function1 onComplete;

   public AnalyzerStarter(PluginDispatcher dispatcher, String name, String type, Function1 onError, boolean local, Function1 onSuccess, Function1 onComplete, Continuation completion) {
      super(2, completion);
      this.dispatcher = dispatcher;
      this.name = name;
      this.type = type;
      this.onError = onError;
      this.local = local;
      this.onSuccess = onSuccess;
      this.onComplete = onComplete;
   }

   public final Object invokeSuspend(Object result) {
      UnitValue unit = UnitValue.INSTANCE;
      ResultKt.throwOnFailure(result);

      try {
         // The dispatcher is used as a pair. Its first half is cast to PluginDispatcher for the
         // lookup, and its second half supplies the shared scope further down.
         BaseDevice analyzer = ((PluginDispatcher)this.dispatcher.first).findOrCreateDevice(this.name, this.type, null);
         if(analyzer == null) {
            // A null result becomes an AnalysisError with code 0 and the name appended, so name
            // "A1" gives "Analyzer not found: A1". The early return means no coroutine is
            // launched.
            this.onError.invoke(new AnalysisError("Analyzer not found: ".concat(this.name), 0));
            return unit;
         }

         // Local analyzers run on their own scope, others on the shared execution scope
         CoroutineBuilders.launch(this.local ? analyzer.status() : ((ScopeHolder)this.dispatcher.second).scope(), null, null, new CaptureCoroutine(this.onSuccess, analyzer, this.onError, this.onComplete, null, 2), 3);
         return unit;
      } catch (Exception e) {
         // Failures from the lookup or the launch call go to onError instead of propagating, and
         // the step still returns unit.
         this.onError.invoke(e);
         return unit;
      }
   }

   public final Continuation create(Continuation completion, Object value) {
      // Copies every captured field into a new instance bound to the given completion. The value
      // argument is not used.
      return new AnalyzerStarter(this.dispatcher, this.name, this.type, this.onError, this.local, this.onSuccess, this.onComplete, completion);
   }

   public final Object invoke(Object scope, Object completion) {
      AnalyzerStarter starter = (AnalyzerStarter)this.create((Continuation)completion, scope);
      UnitValue unit = UnitValue.INSTANCE;
      // The result of invokeSuspend is discarded, and unit is returned whatever happened inside.
      starter.invokeSuspend(unit);
      return unit;
   }
}
