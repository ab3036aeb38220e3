// Stand-in for kotlin.text.StringsKt under a shortened name: matches(a, b, ignoreCase) = equals, shorten(n, s) = X5.i.B (a UUID's short form, the same helper under another name); hands on to the real one.
package app.text;

import kotlin.text.StringsKt;

public final class TextFormat {
    private TextFormat() {
    }

    public static boolean matches(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }

    /** X5.i.B(count, text): a UUID's short form of count hex digits. */
    public static String shorten(int count, String text) {
        return X5.i.B(count, text);
    }
}
