package devices;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import app.log.Logger;
import app.logging.LogConfig;
import app.logging.LogLevel;
import app.logging.LoggerFactory;

/**
 * Exception handler whose behaviour depends on kind: kind 0 logs the error with its context, and
 * every other kind discards it.
 */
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
         Logger logger = LoggerFactory.logger;
         String message = "Unhandled error in " + context;
         LogLevel level = LogLevel.Error;
         // Logs only when the configured minimum level is at or below Error.
         if(((LogConfig)logger.config).minLevel.compareTo(level) <= 0) {
            logger.log(message, error, level);
         }
         return;
      }
      default:
         return;
      }
   }
}
