// Stand-in for CameraX's AudioSource: state, current stream, release flags, dispatcher and amplitude.
package audio;

import java.util.concurrent.atomic.AtomicBoolean;
import streams.AudioStream;

/**
 * Plain fields only: setters and shutdown just store values, with no checks or side effects.
 */
public class AudioInput {
    public AudioState state = AudioState.CONFIGURED;
    public AudioStream currentStream;
    public final Flags flags = new Flags();
    public final AudioDispatcher dispatcher;
    public double amplitude;
    public boolean isShutdown;

    public AudioInput(AudioDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void setStream(AudioStream stream) {
        currentStream = stream;
    }

    public void shutdown() {
        isShutdown = true;
    }

    public void setState(AudioState state) {
        this.state = state;
    }

    public static final class Flags {
        public final AtomicBoolean released = new AtomicBoolean(false);
    }
}
