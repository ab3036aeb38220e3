// Stand-in for emoji2's EmojiCompat.process: spans each emoji sequence of a text with an EmojiSpan (a DeletableSpan).
package app.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.Spanned;

public final class EmojiProcessor {
    private EmojiProcessor() {
    }

    /** Spans every emoji sequence: a pictograph or a flag pair, with its modifiers, selectors and joined parts. */
    public static void process(Spannable text) {
        int i = 0;
        while (i < text.length()) {
            int cp = Character.codePointAt(text, i);
            if (!isEmoji(cp)) {
                i += Character.charCount(cp);
                continue;
            }
            int start = i;
            i += Character.charCount(cp);
            if (isRegionalIndicator(cp) && i < text.length() && isRegionalIndicator(Character.codePointAt(text, i))) {
                i += 2;
            }
            while (i < text.length()) {
                int next = Character.codePointAt(text, i);
                if (next == 0x200D && i + 1 < text.length()) {
                    i += 1;
                    i += Character.charCount(Character.codePointAt(text, i));
                } else if (next == 0xFE0F || next == 0x20E3 || (next >= 0x1F3FB && next <= 0x1F3FF) || (next >= 0xE0020 && next <= 0xE007F)) {
                    i += Character.charCount(next);
                } else {
                    break;
                }
            }
            text.setSpan(new EmojiSpan(), start, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private static boolean isEmoji(int cp) {
        return cp >= 0x1F000 || (cp >= 0x2600 && cp <= 0x27BF) || Character.getType(cp) == Character.OTHER_SYMBOL && cp >= 0x2000;
    }

    private static boolean isRegionalIndicator(int cp) {
        return cp >= 0x1F1E6 && cp <= 0x1F1FF;
    }

    /** The span over one emoji; it is drawn by the text it covers. */
    public static final class EmojiSpan extends DeletableSpan {
        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            return (int) paint.measureText(text, start, end);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            canvas.drawText(text, start, end, x, y, paint);
        }
    }
}
