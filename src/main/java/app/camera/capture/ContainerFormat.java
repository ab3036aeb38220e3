/*
 * Five container formats, each carrying a fixed integer from 0 to 4 that getValue returns.
 * CupertinoVideoOptions.asList sends these integers rather than ordinals.
 */
package app.camera.capture;

import kotlin.enums.EnumEntries;

public enum ContainerFormat {
   QUICKTIMEMOVIE(0),
   MPEG4(1),
   APPLEM4V(2),
   TYPE3GPP(3),
   TYPE3GPP2(4);

   public static final ContainerFormatCompanion Companion = new ContainerFormatCompanion();
   private final int raw;
   private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

   private ContainerFormat(int raw) {
      this.raw = raw;
   }

   public final int getValue() {
      return raw;
   }
}
