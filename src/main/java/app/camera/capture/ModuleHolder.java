/*
 * Gives one shared ChannelModule, built by ModuleFactory(1) on the first getModule call and
 * returned from then on.
 */
package app.camera.capture;

import app.channel.ChannelModule;

public final class ModuleHolder {
   public static final ModuleHolder INSTANCE = new ModuleHolder();
   public static final kotlin.Lazy lazyModule = kotlin.LazyKt.lazy(new ModuleFactory(1));

   public static ChannelModule getModule() {
      return (ChannelModule) lazyModule.getValue();
   }
}
