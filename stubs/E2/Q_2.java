// Stand-in for kotlin.ResultKt under a shortened name: b = throwOnFailure, a = createFailure.
package E2;

import kotlin.ResultKt;

public final class Q_2 {
    private Q_2() {
    }

    public static void b(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object a(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
