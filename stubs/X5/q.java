// Stand-in for kotlin.text.StringsKt under a shortened name: l(s, prefix, ignoreCase) = startsWith.
package X5;

public final class q {
    private q() {
    }

    public static boolean l(String s, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(s, prefix, ignoreCase);
    }
}
