// Stand-in for Crashlytics' custom-keys serializer runnable (kind 3): frees the task slot and saves the marked keys.
package camera;

import app.lifecycle.MessageBuffer;
import engine.Engine;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class LifecycleTask implements Runnable {
    public final int kind;
    public final Object owner;

    public LifecycleTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (kind != 3) {
            return;
        }
        // The owner is the keys map's holder (app.lifecycle.LifecycleBridge): its channel is the
        // Engine, state the task slot and buffer the marked key buffer.
        Object bridge = owner;
        ((AtomicReference<Object>) field("state")).set(null);
        Map<String, String> keys = null;
        synchronized (bridge) {
            AtomicMarkableReference<MessageBuffer> ref = (AtomicMarkableReference<MessageBuffer>) field("buffer");
            if (ref.isMarked()) {
                keys = ref.getReference().snapshot();
                ref.set(ref.getReference(), false);
            }
        }
        if (keys != null) {
            ((Engine) field("channel")).savedKeys = keys;
        }
    }

    private Object field(String name) {
        try {
            return owner.getClass().getField(name).get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
