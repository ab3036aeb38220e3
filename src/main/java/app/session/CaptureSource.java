/*
 * Enumerates three capture sources; entries holds them in declaration order.
 */
package app.session;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CaptureSource {
    CAMERA,
    SCOPE,
    THREAD;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
