// Stand-in for kotlin.text.StringsKt under a shortened name: matches(a, b, ignoreCase) = equals, shorten(n, s) = take; hands on to the real one.
package app.text;

import kotlin.text.StringsKt;

public final class TextFormat {
    private TextFormat() {
    }

    public static boolean matches(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }

    /** kotlin.text.StringsKt.take(text, count): the first count characters (all of a shorter text). */
    public static String shorten(int count, String text) {
        return StringsKt.take(text, count);
    }
}
