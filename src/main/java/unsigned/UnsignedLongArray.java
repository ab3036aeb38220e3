/*
 * Presents a long array as a read-only Collection of UnsignedLong values. Each mutating method
 * throws UnsupportedOperationException. Queries match raw long values against the array. Size and
 * emptiness come from the array length. The array passed to the constructor is stored directly, so
 * later writes to it show through this view.
 */
package unsigned;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class UnsignedLongArray implements Collection, KMappedMarker {
   public final long[] storage;

   public UnsignedLongArray(long[] storage) {
      this.storage = storage;
   }

   public boolean add(Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   public boolean addAll(Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   public void clear() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   /**
    * Null or any element other than UnsignedLong gives false without searching.
    */
   public boolean contains(Object element) {
      if(!(element instanceof UnsignedLong)) {
         return false;
      }
      long value = ((UnsignedLong)element).value;
      return ArraysKt.contains(this.storage, value);
   }

   /**
    * An empty argument gives true. The first element that is not an UnsignedLong or is absent from
    * the array ends the check with false.
    */
   public boolean containsAll(Collection elements) {
      Intrinsics.checkNotNullParameter(elements, "elements");
      if(!elements.isEmpty()) {
         for(Object element : elements) {
            if(element instanceof UnsignedLong) {
               long value = ((UnsignedLong)element).value;
               if(ArraysKt.contains(this.storage, value)) {
                  continue;
               }
            }
            return false;
         }
      }
      return true;
   }

   public boolean equals(Object other) {
      if(other instanceof UnsignedLongArray) {
         long[] otherStorage = ((UnsignedLongArray)other).storage;
         if(Intrinsics.areEqual(this.storage, otherStorage)) {
            return true;
         }
      }
      return false;
   }

   public int hashCode() {
      // The hash is built from the array contents, not from the array reference.
      return Arrays.hashCode(this.storage);
   }

   public boolean isEmpty() {
      return this.storage.length == 0;
   }

   public Iterator iterator() {
      return new ArrayIterator(2, this.storage);
   }

   public boolean remove(Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   public boolean removeAll(Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   public boolean retainAll(Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   public int size() {
      // Repeated values each count, so storage {5, 5} has size 2.
      return this.storage.length;
   }

   public Object[] toArray() {
      return kotlin.jvm.internal.CollectionToArray.toArray(this);
   }

   public String toString() {
      // Shows the raw signed longs. Storage {-1} prints "ULongArray(storage=[-1])", not the
      // unsigned value.
      return "ULongArray(storage=" + Arrays.toString(this.storage) + ")";
   }

   public Object[] toArray(Object[] array) {
      // A null target array fails here, before any copying.
      Intrinsics.checkNotNullParameter(array, "array");
      return kotlin.jvm.internal.CollectionToArray.toArray(this, array);
   }
}
