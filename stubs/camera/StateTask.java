// Stand-in for Crashlytics' metadata-persisting runnable: kind 2 saves the user id of a Store.
package camera;

import java.util.concurrent.atomic.AtomicMarkableReference;
import storage.Store;

public final class StateTask implements Runnable {
    public final int kind;
    public final Object owner;

    public StateTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        if (kind == 2) {
            Store store = (Store) owner;
            AtomicMarkableReference<String> ref = store.currentValue;
            synchronized (ref) {
                if (ref.isMarked()) {
                    // Stores the id in a field, where Crashlytics writes it to a metadata file.
                    store.persisted = ref.getReference();
                    ref.set(ref.getReference(), false);
                }
            }
        }
    }
}
