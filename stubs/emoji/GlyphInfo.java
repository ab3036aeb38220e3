// Stand-in for androidx emoji2's TypefaceEmojiRasterizer under its shortened name: only the flags field (bit 2 = excluded).
package emoji;

public class GlyphInfo {
    public int flags;
}
