/*
 * Wraps a short whose bits are read as an unsigned value from 0 to 65535. Text and ordering use
 * the masked value, while equality and hashing use the raw short.
 */
package unsigned;

import kotlin.jvm.internal.Intrinsics;

public final class UnsignedShort implements Comparable {
   public final short value;

   public UnsignedShort(short value) {
      this.value = value;
   }

   public String toString() {
      // Masking widens without the sign, so short -1 prints as "65535".
      return String.valueOf(this.value & '\uffff');
   }

   public int compareTo(Object other) {
      short otherValue = ((UnsignedShort)other).value;
      // Both sides are masked first, so -1 (65535) compares greater than 1.
      return Intrinsics.compare(this.value & '\uffff', otherValue & '\uffff');
   }

   public boolean equals(Object other) {
      if(other instanceof UnsignedShort) {
         short otherValue = ((UnsignedShort)other).value;
         if(this.value == otherValue) {
            return true;
         }
      }
      return false;
   }

   public int hashCode() {
      return Short.hashCode(this.value);
   }
}
