// The lazy initializer behind ModuleHolder: makes the camera plugin's Pigeon codec (ChannelModule).
package app.camera.capture;

import app.channel.ChannelModule;
import kotlin.jvm.functions.Function0;

public final class ModuleFactory implements Function0<Object> {
    public final int kind;

    public ModuleFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kind 1 (the only one in use) makes the codec.
        return new ChannelModule();
    }
}