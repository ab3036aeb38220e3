/*
 * Wraps a long whose 64 bits are read as an unsigned number. Comparison and decimal text follow
 * unsigned order and value. Equality and hashing use the raw bits. toUnsignedString formats a
 * negative long by splitting off its last decimal digit.
 */
package unsigned;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

public final class UnsignedLong implements Comparable {
   public final long value;

   public UnsignedLong(long value) {
      this.value = value;
   }

   // Formats the value as unsigned decimal; negative longs are split into quotient and last digit
   public static String toUnsignedString(long value) {
      if(value >= 0L) {
         CharsKt.checkRadix(10);
         String text = Long.toString(value, 10);
         Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
         return text;
      } else {
         long radix = 10;
         // The unsigned shift halves the value so the division works on a nonnegative number, and
         // doubling gives an estimate at most one short. For -1, which is 18446744073709551615,
         // this gives quotient 1844674407370955160 and remainder 15.
         long quotient = (value >>> 1) / radix << 1;
         long remainder = value - quotient * radix;
         // The estimate leaves a remainder of at most 19. In the -1 example, 15 becomes 5 and the
         // quotient becomes 1844674407370955161, which concatenate to "18446744073709551615".
         if(remainder >= radix) {
            remainder -= radix;
            ++quotient;
         }

         CharsKt.checkRadix(10);
         String high = Long.toString(quotient, 10);
         Intrinsics.checkNotNullExpressionValue(high, "toString(...)");
         CharsKt.checkRadix(10);
         String low = Long.toString(remainder, 10);
         Intrinsics.checkNotNullExpressionValue(low, "toString(...)");
         return high.concat(low);
      }
   }

   public int compareTo(Object other) {
      long otherValue = ((UnsignedLong)other).value;
      // Flipping the sign bit turns unsigned order into signed order
      long left = this.value ^ Long.MIN_VALUE;
      long right = otherValue ^ Long.MIN_VALUE;
      // Example: -1 flips to Long.MAX_VALUE and 1 flips to Long.MIN_VALUE + 1, so -1 ranks above 1
      // as unsigned.
      if(left < right) {
         return -1;
      }
      if(left == right) {
         return 0;
      }
      return 1;
   }

   public boolean equals(Object other) {
      if(other instanceof UnsignedLong) {
         long otherValue = ((UnsignedLong)other).value;
         if(this.value == otherValue) {
            return true;
         }
      }
      return false;
   }

   public int hashCode() {
      return Long.hashCode(this.value);
   }

   public String toString() {
      return toUnsignedString(this.value);
   }
}
