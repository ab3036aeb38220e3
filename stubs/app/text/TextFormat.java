// Stand-in for a string helper under a shortened name: shorten(n, s) = X5.i.B (a UUID's short form, the same helper under another name).
package app.text;

public final class TextFormat {
    private TextFormat() {
    }

    /** X5.i.B(count, text): a UUID's short form of count hex digits. */
    public static String shorten(int count, String text) {
        return X5.i.B(count, text);
    }
}
