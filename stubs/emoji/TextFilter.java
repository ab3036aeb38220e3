// Stand-in for androidx emoji2's GlyphChecker-style callback under its shortened name: filter decides whether a span is drawn as an emoji.
package emoji;

public interface TextFilter {
    boolean filter(CharSequence text, int start, int end, GlyphInfo glyph);
}
