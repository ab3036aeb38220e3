// Stand-in for the Kotlin stdlib's radix check; hands on to kotlin.text.CharsKt.
package app.util;

import kotlin.text.CharsKt;

public final class RadixChecks {
    private RadixChecks() {
    }

    public static int checkRadix(int radix) {
        return CharsKt.checkRadix(radix);
    }
}
