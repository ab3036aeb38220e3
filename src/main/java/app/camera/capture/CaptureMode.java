/*
 * Four capture modes; $ENTRIES caches them as Kotlin EnumEntries in declaration order.
 */
package app.camera.capture;

import kotlin.enums.EnumEntries;

public enum CaptureMode {
   PHOTO,
   VIDEO,
   PREVIEW,
   ANALYSIS_ONLY;

   private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
