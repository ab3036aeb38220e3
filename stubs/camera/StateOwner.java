// Stand-in for the owner of two orphaned suspend functions under the name the code uses: emit(value) and collect(4 arguments), both suspending.
package camera;

import kotlin.coroutines.Continuation;

public interface StateOwner {
    Object emit(Object value, Continuation continuation);

    Object collect(Object first, Object second, Object third, Object fourth, Continuation continuation);
}
