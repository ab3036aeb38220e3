/*
 * Two-argument callback that resumes the captured continuation with the granted list only and
 * returns Unit. The second list is checked but never used.
 */
package app.camera.capture;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ContinuationResumer implements Function2 {
    public final G5.k_2 continuation;

    public ContinuationResumer(G5.k_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        List granted = (List) first;
        List denied = (List) second;
        // Both lists go through checkNotNullParameter, so a null for either one throws before the
        // continuation is resumed.
        Intrinsics.checkNotNullParameter(granted, "granted");
        Intrinsics.checkNotNullParameter(denied, "<unused var>");
        this.continuation.resumeWith(granted);
        return Unit.INSTANCE;
    }
}
