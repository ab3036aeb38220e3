// Stand-in for kotlinx.coroutines.flow.SharingStarted's companion under its shortened name: a = Eagerly.
package e6;

import kotlinx.coroutines.flow.SharingStarted;

public final class X_2 {
    public static final SharingStarted a = SharingStarted.Companion.getEagerly();

    private X_2() {
    }
}
