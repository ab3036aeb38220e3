// Stand-in for androidx emoji2's TextView helper under its shortened name: the TextView it serves.
package widget;

import android.widget.TextView;

public class TextViewHelper {
    public final TextView textView;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
    }
}
