/*
 * Serves two roles, chosen by the constructor, over the same untyped fields. One role forwards app
 * lifecycle changes as strings over a message channel. The other queues string messages into a
 * bounded buffer and schedules a single background task to drain them. Because the fields change
 * type with the constructor, setLifecycleState needs the messenger constructor and enqueueMessage
 * needs the engine constructor.
 */
package app.lifecycle;

import camera.LifecycleTask;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StringCodec;
import io.flutter.plugin.common.BinaryMessenger;
import states.LifecycleState;
import engine.Engine;
import workers.BackgroundWorker;

import java.io.Serializable;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class LifecycleBridge {
    public final Object channel;
    public Serializable state;
    public Object buffer;
    public boolean visible;

    public LifecycleBridge(BinaryMessenger messenger) {
        channel = new BasicMessageChannel(messenger, "flutter/lifecycle", StringCodec.INSTANCE, null);
        buffer = null;
        state = null;
        visible = true;
    }

    public void setLifecycleState(
            LifecycleState appLifecycleState,
            boolean isVisible
    ) {
        // Skips all work when neither the raw state nor visibility changed. The buffer field keeps
        // the last raw state, and the state field keeps the last value sent.
        if (buffer != appLifecycleState || isVisible != visible) {
            LifecycleState next = null;

            if (appLifecycleState != null || buffer != null) {
                switch (appLifecycleState.ordinal()) {
                    case 0:
                    case 2:
                    case 3:
                    case 4:
                        // No transformation needed
                        next = appLifecycleState;
                        break;
                    // Ordinal 1 is the only one that depends on visibility, mapping to RESUMED
                    // when visible and INACTIVE otherwise, so toggling visibility alone can change
                    // what is sent.
                    case 1:
                        // Only this state depends on visibility
                        if (isVisible) {
                            next = LifecycleState.RESUMED;
                        } else {
                            next = LifecycleState.INACTIVE;
                        }
                        break;
                    default:
                        next = null;
                        break;
                }

                buffer = appLifecycleState;
                visible = isVisible;
                // Sends only when the mapped value differs from the last one sent. For example,
                // RESUMED is sent as "AppLifecycleState.resumed".
                if (next != state) {
                    String flag = "AppLifecycleState." + next.name().toLowerCase(Locale.ROOT);

                    ((BasicMessageChannel) channel).send(flag, null);
                    state = next;
                }
            } else {
                visible = isVisible;
            }
        }
    }

    @SuppressWarnings({"StatementWithEmptyBody"})
    public boolean enqueueMessage(String channel, String data) {
        LifecycleTask entry;
        synchronized (this) {
            if (!((MessageBuffer) ((AtomicMarkableReference<?>) buffer).getReference()).offer(channel, data)) {
                return false;
            }
            var markedBuffer = (AtomicMarkableReference<MessageBuffer>) buffer;
            // Marks the buffer as holding data once an offer succeeds. A rejected offer has
            // already returned false, without marking the buffer or scheduling a task.
            markedBuffer.set(markedBuffer.getReference(), true);
            entry = new LifecycleTask(3, this);
        }

        var slot = (AtomicReference<Object>) state;

        while (true) {
            // Only the caller that fills an empty slot enqueues the task, so a drain that is
            // already pending is not scheduled twice. The loop retries only when the swap failed
            // but the slot reads empty again.
            if (!slot.compareAndSet(null, entry)) {
                if (slot.get() == null) continue;
            } else {
                ((BackgroundWorker) ((Engine) this.channel).messageBridge).queue.enqueue(entry);
            }

            return true;
        }
    }

    public LifecycleBridge(Engine engine, boolean isVisible) {
        channel = engine;
        state = new AtomicReference<>(null);
        visible = isVisible;
        // The buffer is sized 8192 when the bridge starts visible and 1024 otherwise.
        MessageBuffer messageBuffer = new MessageBuffer(isVisible ? 8192 : 1024);
        buffer = new AtomicMarkableReference<>(messageBuffer, false);
    }
}
