// Stand-in for the stdlib's ByteArray.toHexString() (lower-case hex, despite the name).
package util;

public final class Base64Encoder {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    private Base64Encoder() {
    }

    public static String encode(byte[] bytes) {
        StringBuilder out = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            out.append(DIGITS[(b >> 4) & 0xf]).append(DIGITS[b & 0xf]);
        }
        return out.toString();
    }
}
