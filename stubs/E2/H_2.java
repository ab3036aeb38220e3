// Stand-in for the Pigeon error helper under a shortened name: a(exception) = wrapError, the [code, message, details] reply list.
package E2;

import java.util.List;

public final class H_2 {
    private H_2() {
    }

    public static List a(Throwable exception) {
        return messages.PigeonErrorsKt.wrapError(exception);
    }
}
