package app.camera.capture;

import app.channel.ChannelModule;

public final class ModuleHolder {
   public static final ModuleHolder INSTANCE = new ModuleHolder();
   public static final C5.n_2 lazyModule = new C5.n_2(new ModuleFactory(1));

   public static ChannelModule getModule() {
      return (ChannelModule) lazyModule.getValue();
   }
}
