// A suspending loader that ContinuationLoader re-enters with itself as the continuation (Kotlin's suspend-call convention).
package app.camera.capture;

import kotlin.coroutines.Continuation;

public interface Loader {
    Object load(Object first, Object second, int flags, Object extra, Continuation continuation);
}