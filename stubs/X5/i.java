// Stand-in for kotlin.text string helpers under a shortened name: s = isBlank, B(start, text) = the 4-character short id at start (a UUID's 16-bit part).
package X5;

public final class i {
    private i() {
    }

    /** isBlank. */
    public static boolean s(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    /** The four characters from start, e.g. B(4, "0000ff12-0000-1000-8000-00805f9b34fb") gives "ff12"; shorter text is kept whole. */
    public static String B(int start, String text) {
        if (text.length() < start + 4) {
            return text;
        }
        return text.substring(start, start + 4);
    }
}
