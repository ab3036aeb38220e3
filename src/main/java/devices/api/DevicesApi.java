package devices.api;

import functions.ResultCallback;

/**
 * Combines device channel handling with the result callback role.
 */
public interface DevicesApi extends DeviceChannelHandler , ResultCallback {
  Object get(Object payload);

  void dispose();
}
