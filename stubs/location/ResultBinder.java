// Stand-in for Play Services' result callback binder: the remote side's answer completes the source.
package location;

import android.os.Binder;

import tasks.CompletionSource;

public class ResultBinder extends Binder {
    public final int kind;
    public final CompletionSource source;

    public ResultBinder(int kind, CompletionSource source) {
        this.kind = kind;
        this.source = source;
    }
}
