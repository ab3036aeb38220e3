/*
 * Combines a channel message handler and a result callback with a payload getter and disposal.
 */
package devices.api;

import channel.MessageHandler;
import functions.ResultCallback;

public interface DevicesApi extends MessageHandler , ResultCallback {
  Object get(Object payload);

  void dispose();
}
