// Stand-in for kotlinx.coroutines.intrinsics.startUndispatchedOrReturn under a shortened name; hands on to the real one.
package E2;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.intrinsics.UndispatchedKt;

public final class Q6_2 {
    private Q6_2() {
    }

    /** a(scope, undispatched, receiver, block): the block's result, or COROUTINE_SUSPENDED. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object a(Object scope, boolean undispatched, Object receiver, Object block) {
        return UndispatchedKt.startUndispatchedOrReturn((ScopeCoroutine) scope, receiver, (Function2) block);
    }
}
