// Stand-in for kotlin.text.StringsKt.equals(a, b, ignoreCase) under a shortened name; hands on to the real one.
package text;

import kotlin.text.StringsKt;

public final class TextFormat {
    private TextFormat() {
    }

    public static boolean equalsIgnoreCase(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }
}
