// Stand-in for camera-pipe-integration's completion handlers under a shortened name: kind 17 completes State3AControl's waiting update signals (or fails them) when the 3A request ends.
package B1;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CompletableDeferred;

public final class F_2 implements Function1<Throwable, Unit> {
    public final int kind;
    public final List signals;
    public final Object owner;

    public F_2(int kind, List signals, Object owner) {
        this.kind = kind;
        this.signals = signals;
        this.owner = owner;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Throwable cause) {
        for (Object signal : signals) {
            CompletableDeferred<Object> deferred = signal instanceof b6.t0_2
                    ? (CompletableDeferred<Object>) ((b6.t0_2) signal).getJob()
                    : (CompletableDeferred<Object>) signal;
            if (cause == null) {
                deferred.complete(Unit.INSTANCE);
            } else {
                deferred.completeExceptionally(cause);
            }
        }
        return Unit.INSTANCE;
    }
}
