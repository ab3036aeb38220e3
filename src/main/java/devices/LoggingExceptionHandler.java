/*
 * Acts as a coroutine exception handler whose behavior depends on kind. With kind 0 it logs each
 * uncaught exception at Error level, with the coroutine context in the message. With any other
 * kind it returns without doing anything.
 */
package devices;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;

public final class LoggingExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
   public final int kind;

   public LoggingExceptionHandler(CoroutineContext.Key key, int kind) {
      super(key);
      this.kind = kind;
   }

   private final void ignoreException(CoroutineContext context, Throwable error) {}

   public final void handleException(CoroutineContext context, Throwable error) {
      switch(this.kind) {
      case 0: {
         Logger logger = Logger.Companion;
         // The message is built from the context's string form before the severity check, and the
         // throwable is attached to the log entry.
         String message = "Unhandled error in " + context;
         Severity level = Severity.Error;
         if(logger.getConfig().getMinSeverity().compareTo(level) <= 0) {
            logger.processLog(level, logger.getTag(), error, message);
         }
         return;
      }
      default:
         return;
      }
   }
}
