/*
 * Implements three flow error handlers in one class, and kind chooses between them. Kind 0 handles
 * a scan result handler with its scan controller, kind 1 a combined urine device feeding a
 * producer channel, and kind 2 a BLE device feeding a producer channel. invoke makes a new
 * instance of the same kind with the same receiver and state. It stores the caught throwable in
 * error and runs invokeSuspend at once; the collector argument is ignored. Each branch records the
 * throwable and then resets or notifies its receiver. Kinds 1 and 2 also close the channel held in
 * state, and kind 0 completes the search service.
 */
package devices;

import app.ble.DeviceSearchService;
import app.ble2.BleDevice;
import bridge.ScanController;
import kotlin.coroutines.Continuation;
import app.coroutine.impl.SuspendLambda;
import app.events.ConnectionErrors;
import app.diagnostics.Diagnostics;
import app.events.ErrorType;
import kotlin.jvm.functions.Function3;
import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;
import app.urine.device.CombinedUrineDevice;
import kotlin.ResultKt;
import devices.android.ScanResultHandler;
import unsigned.UnitValue;

public final class ErrorHandlingCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   /**
    * Set by invoke on the fresh copy just before invokeSuspend runs. It stays null on the instance
    * that invoke is called on.
    */
   public Throwable error;
   /**
    * Chooses the casts applied to receiver and state. Any value other than 0 or 1 is handled as
    * kind 2, both in invoke and in invokeSuspend.
    */
   public final int kind;
   public final Object receiver;
   public final Object state;

   public ErrorHandlingCoroutine(Object receiver, Object state, Continuation completion, int kind) {
      super(3, completion);
      this.kind = kind;
      this.receiver = receiver;
      this.state = state;
   }

   public final Object invoke(Object collector, Object cause, Object completion) {
      Throwable error = (Throwable)cause;
      Continuation continuation = (Continuation)completion;
      switch(this.kind) {
      case 0: {
         // The casts check that receiver and state match the kind, so a mismatched pair fails here
         // with ClassCastException before any handling runs.
         ErrorHandlingCoroutine coroutine = new ErrorHandlingCoroutine((ScanResultHandler)this.receiver, (ScanController)this.state, continuation, 0);
         coroutine.error = error;
         UnitValue unit = UnitValue.INSTANCE;
         coroutine.invokeSuspend(unit);
         return unit;
      }
      case 1: {
         ErrorHandlingCoroutine coroutine = new ErrorHandlingCoroutine((CombinedUrineDevice)this.receiver, (ProducerScope)this.state, continuation, 1);
         coroutine.error = error;
         UnitValue unit = UnitValue.INSTANCE;
         coroutine.invokeSuspend(unit);
         return unit;
      }
      default: {
         ErrorHandlingCoroutine coroutine = new ErrorHandlingCoroutine((BleDevice)this.receiver, (ProducerScope)this.state, continuation, 2);
         coroutine.error = error;
         UnitValue unit = UnitValue.INSTANCE;
         coroutine.invokeSuspend(unit);
         return unit;
      }
      }
   }

   public final Object invokeSuspend(Object result) {
      switch(this.kind) {
      case 0: {
         Throwable error = this.error;
         ResultKt.throwOnFailure(result);
         // Kind 0 records the error, passes it to the handler, and then completes the search
         // service. It reaches the service through the controller's parent.
         Diagnostics.record(error);
         ((ScanResultHandler)this.receiver).invoke(error);
         DeviceSearchService service = ((ScanController)((ScanController)this.state).parent).getSearchService();
         service.complete();
         return UnitValue.INSTANCE;
      }
      case 1: {
         Throwable error = this.error;
         ResultKt.throwOnFailure(result);
         // A live connection here means the closure is treated as expected. The channel is closed
         // with null, so collectors finish normally and no CONNECT_ERROR event is reported.
         if(((CombinedUrineDevice)this.receiver).connection != null) {
            Logger logger = Logger.Companion;
            Severity level = Severity.Debug;
            // The log call runs only when the configured minimum severity is at or below Debug.
            if(logger.getConfig().getMinSeverity().compareTo(level) <= 0) {
               logger.processLog(level, logger.getTag(), null, "COMBINED_URINE: Connection closed (may be expected after operation)");
            }
            ConnectionErrors.record(error);
            ((CombinedUrineDevice)this.receiver).clearConnection();
            ((SendChannel)this.state).close(null);
         } else {
            Logger logger = Logger.Companion;
            Severity level = Severity.Error;
            if(logger.getConfig().getMinSeverity().compareTo(level) <= 0) {
               logger.processLog(level, logger.getTag(), error, "COMBINED_URINE: Connection error");
            }
            // A throwable without a message is reported as "Unknown error".
            String message = error.getMessage();
            ConnectionErrors.report(ErrorType.CONNECT_ERROR, message != null ? message : "Unknown error");
            // Once the error is reported and recorded, the connection is cleared. The channel is
            // then closed with the error, so collectors receive the failure.
            ConnectionErrors.record(error);
            ((CombinedUrineDevice)this.receiver).clearConnection();
            ((SendChannel)this.state).close(error);
         }

         return UnitValue.INSTANCE;
      }
      default: {
         Throwable error = this.error;
         ResultKt.throwOnFailure(result);
         Logger logger = Logger.Companion;
         Severity level = Severity.Debug;
         if(logger.getConfig().getMinSeverity().compareTo(level) <= 0) {
            logger.processLog(level, logger.getTag(), error, "UROFLOW_BLE: errored");
         }
         String message = error.getMessage();
         // Kind 2 always treats the throwable as a connect failure. It reports it, records it,
         // resets the BLE device and closes the channel with the error.
         ConnectionErrors.report(ErrorType.CONNECT_ERROR, message != null ? message : "Unknown error");
         ConnectionErrors.record(error);
         ((BleDevice)this.receiver).reset();
         ((SendChannel)this.state).close(error);
         return UnitValue.INSTANCE;
      }
      }
   }
}
