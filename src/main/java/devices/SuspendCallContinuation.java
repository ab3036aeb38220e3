/*
 * Acts as the continuation of a suspending emit call on a ConnectionEventHandler. When resumed, it
 * stores the value in label, sets the top bit of result and calls emit again, passing itself.
 */
package devices;

import kotlin.coroutines.Continuation;
import app.coroutine.impl.ContinuationImpl;
import camera.ConnectionEventHandler;

public final class SuspendCallContinuation extends ContinuationImpl {
   public Object label;
   public int result;
   public final ConnectionEventHandler handler;

   public SuspendCallContinuation(ConnectionEventHandler handler, Continuation completion) {
      super(completion);
      this.handler = handler;
   }

   public final Object invokeSuspend(Object value) {
      this.label = value;
      // OR-ing with Integer.MIN_VALUE sets bit 31 and leaves the lower bits as they were.
      this.result |= Integer.MIN_VALUE;
      return this.handler.emit(null, this);
   }
}
