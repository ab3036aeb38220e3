package example;

import android.app.Activity;
import io.flutter.embedding.engine.EngineMessenger;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import plugins.ActivityAware;
import plugins.FlutterPlugin;
import plugins.FlutterPluginBinding;

/**
 * Plays the Flutter engine and Dart inside Robolectric: attaches every plugin, sends each call on its channel encoded
 * as Dart would, and prints each decoded reply and each message that the plugins send back.
 *
 * Calls, one a line: {@code CHANNEL VALUE} sends VALUE (JSON, with {"#N": [...]} for a Pigeon class of type N);
 * {@code wait MS} lets the main looper run for MS milliseconds; {@code window} prints the activity window's flags.
 * Printed: {@code reply CHANNEL VALUE}, {@code event CHANNEL VALUE}, {@code window flags 0x...}.
 */
public final class Host {
    private static final long REPLY_TIMEOUT_MS = 10_000;

    public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    public final List<String> printed = new ArrayList<>();
    private final EngineMessenger messenger = new EngineMessenger(this::fromPlatform);

    /** Every plugin of the build, as the engine's registrant lists them. */
    private static List<FlutterPlugin> plugins() {
        return List.of(new wakelock.WakelockPlugin());
    }

    public Host() {
        FlutterPluginBinding binding = new FlutterPluginBinding(RuntimeEnvironment.getApplication(), messenger);
        for (FlutterPlugin plugin : plugins()) {
            plugin.onAttachedToEngine(binding);
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(activity);
            }
        }
    }

    /** Runs one line of calls; returns what it printed. */
    public List<String> run(String line) throws Exception {
        int from = printed.size();
        line = line.trim();
        if (line.isEmpty() || line.startsWith("#")) {
            return List.of();
        }
        String[] parts = line.split("\\s+", 2);
        String rest = parts.length > 1 ? parts[1] : "";
        if (parts[0].equals("wait")) {
            settle(Long.parseLong(rest));
        } else if (parts[0].equals("window")) {
            print("window flags 0x" + Integer.toHexString(activity.getWindow().getAttributes().flags));
        } else {
            send(parts[0], DartCodec.parse(rest));
        }
        return new ArrayList<>(printed.subList(from, printed.size()));
    }

    private void send(String channel, Object value) throws InterruptedException {
        AtomicReference<ByteBuffer[]> reply = new AtomicReference<>();
        messenger.dispatch(channel, DartCodec.INSTANCE.encodeMessage(value), buffer -> reply.set(new ByteBuffer[] {buffer}));
        long end = System.currentTimeMillis() + REPLY_TIMEOUT_MS;
        while (reply.get() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        if (reply.get() == null) {
            print("noreply " + channel);
        } else {
            print("reply " + channel + " " + DartCodec.print(DartCodec.INSTANCE.decodeMessage(reply.get()[0])));
        }
        ShadowLooper.idleMainLooper();
    }

    /** Lets the main looper run for a while, so that what the plugins do later comes out. */
    public void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        } while (System.currentTimeMillis() < end);
    }

    private void fromPlatform(String channel, ByteBuffer message, io.flutter.plugin.common.BinaryMessenger.BinaryReply reply) {
        print("event " + channel + " " + DartCodec.print(DartCodec.INSTANCE.decodeMessage(message)));
        reply.reply(DartCodec.INSTANCE.encodeMessage(List.of()));
    }

    private void print(String text) {
        synchronized (printed) {
            printed.add(text);
        }
        System.out.println(text);
    }
}
