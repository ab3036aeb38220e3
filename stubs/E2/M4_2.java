// Stand-in for kotlin's ByteArray.toHexString under a shortened name: a = lower-case hex, two digits a byte.
package E2;

public final class M4_2 {
    private M4_2() {
    }

    public static String a(byte[] bytes) {
        StringBuilder out = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            out.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return out.toString();
    }
}
