// Stand-in for a string helper under a shortened name: B(digits, text) = a UUID's short form of that many hex digits (4: 16-bit, 8: 32-bit).
package X5;

public final class i {
    private i() {
    }

    /**
     * A Bluetooth UUID's short form of the given hex digits, which end at the first dash: B(4,
     * "0000ff12-0000-1000-8000-00805f9b34fb") gives "ff12", B(8, ...) gives "0000ff12"; shorter text is kept whole.
     */
    public static String B(int digits, String text) {
        if (text.length() < 8 || digits > 8) {
            return text;
        }
        return text.substring(8 - digits, 8);
    }
}
