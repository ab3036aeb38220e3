/*
 * Nine video codec choices, each bound to a fixed integer from 0 to 8 that getValue returns.
 * CupertinoVideoOptions.asList sends these integers rather than ordinals.
 */
package app.camera.capture;

import kotlin.enums.EnumEntries;

public enum VideoCodec {
   H264(0),
   HEVC(1),
   HEVCWITHALPHA(2),
   JPEG(3),
   APPLEPRORES4444(4),
   APPLEPRORES422(5),
   APPLEPRORES422HQ(6),
   APPLEPRORES422LT(7),
   APPLEPRORES422PROXY(8);

   public static final VideoCodecCompanion Companion = new VideoCodecCompanion();
   private final int raw;
   private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

   private VideoCodec(int raw) {
      this.raw = raw;
   }

   public final int getValue() {
      return raw;
   }
}
