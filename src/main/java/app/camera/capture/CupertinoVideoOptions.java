/*
 * Holds three optional video settings, with equality, hashing and text built from all three
 * fields. asList flattens it for transfer: each enum becomes its integer value, and a null field
 * stays null in its place, so the list always has exactly three entries.
 */
package app.camera.capture;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CupertinoVideoOptions {
   public final ContainerFormat fileType;
   public final VideoCodec codec;
   public final Long fps;

   public CupertinoVideoOptions(ContainerFormat fileType, VideoCodec codec, Long fps) {
      this.fileType = fileType;
      this.codec = codec;
      this.fps = fps;
   }

   public final List asList() {
      ContainerFormat fileType = this.fileType;
      // Uses getValue rather than the ordinal. For example, MPEG4 becomes 1, and a null fileType
      // stays null.
      Integer fileTypeValue = fileType != null ? Integer.valueOf(fileType.getValue()) : null;
      VideoCodec codec = this.codec;
      return kotlin.collections.CollectionsKt.listOf(fileTypeValue, codec != null ? Integer.valueOf(codec.getValue()) : null, this.fps);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof CupertinoVideoOptions)) {
         return false;
      }
      CupertinoVideoOptions options = (CupertinoVideoOptions) other;
      if (fileType != options.fileType) {
         return false;
      }
      if (codec != options.codec) {
         return false;
      }
      // fps is compared with Intrinsics.areEqual, which handles null and compares Long values; the
      // enums are compared by identity.
      if (!Intrinsics.areEqual(fps, options.fps)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      ContainerFormat fileType = this.fileType;
      // Uses the 31-multiplier scheme with 0 for a null field. Because it reads the same three
      // fields as equals, equal objects hash alike.
      int result = (fileType == null ? 0 : fileType.hashCode()) * 31;
      VideoCodec codec = this.codec;
      result = (result + (codec == null ? 0 : codec.hashCode())) * 31;
      Long fps = this.fps;
      return result + (fps != null ? fps.hashCode() : 0);
   }

   @Override
   public final String toString() {
      return "CupertinoVideoOptions(fileType=" + fileType + ", codec=" + codec + ", fps=" + fps + ")";
   }
}
