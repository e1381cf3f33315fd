/*
 * Wraps a ValueMap whose slots hold either one value or a ValueList of several, and gives static
 * helpers that work on that layout. removeLast pops from the entry under the null key, then
 * collapses it back to a single value or drops it. flattenValues walks the map's slot and metadata
 * arrays and gathers every stored value into one list. Equality, hashing and toString all delegate
 * to the wrapped map.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class MultiValueMapWrapper {
   public final ValueMap values;

   public MultiValueMapWrapper(ValueMap values) {
      this.values = values;
   }

   /**
    * Returns null when the key is absent, and a single stored value is removed and returned. For a
    * list, the last element is removed and the key is dropped if the list empties. A list left
    * with one element is replaced by that element, so [a, b] returns b and leaves a stored
    * directly.
    */
   public static final Object removeLast(ValueMap map) {
      Object v = map.get((Object)null);
      if (v == null) {
         return null;
      } else if (v instanceof ValueList) {
         ValueList list = (ValueList)v;
         if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
         } else {
            int lastIndex = list.size - 1;
            Object removeLastValue = list.get(lastIndex);
            list.removeAt(lastIndex);
            if (list.isEmpty()) {
               map.remove((Object)null);
            }

            if (list.size == 1) {
               map.put((Object)null, list.first());
            }

            return removeLastValue;
         }
      } else {
         map.remove((Object)null);
         return v;
      }
   }

   public static final ValueList flattenValues(ValueMap map) {
      // An empty map returns the shared EmptyValueList rather than a new list. Otherwise each
      // stored list is spliced in element by element and each plain value is appended.
      if (map.isEmpty()) {
         ValueList empty = EmptyValueList.INSTANCE;
         return empty;
      }

      ValueList result = new ValueList();
      Object[] slots = map.values;
      long[] metadata = map.metadata;
      // Scans metadata words 0 through length-2, so the final word is never read.
      int lastGroup = metadata.length - 2;
      if (lastGroup >= 0) {
         int group = 0;
         while (true) {
            long slotBits = metadata[group];
            // Each metadata word describes eight slots; a group of only empty or deleted slots is skipped.
            if ((~slotBits << 7 & slotBits & 0x8080808080808080L) != 0x8080808080808080L) {
               // Gives 8 for every group before lastGroup and 7 for lastGroup itself. With
               // lastGroup 2, group 0 yields 8 - 0 and group 2 yields 8 - 1, and that shorter
               // count also ends the scan just below.
               int slotCount = 8 - (~(group - lastGroup) >>> 31);
               for (int slot = 0; slot < slotCount; slot++) {
                  // A byte below 0x80 marks an occupied slot.
                  if ((0xffL & slotBits) < 128L) {
                     Object v = slots[(group << 3) + slot];
                     if (v instanceof ValueList) {
                        result.addAll((ValueList)v);
                     } else {
                        result.add(v);
                     }
                  }
                  slotBits >>= 8;
               }
               if (slotCount != 8) {
                  return result;
               }
            }
            if (group == lastGroup) {
               return result;
            }
            group++;
         }
      }

      return result;
   }

   @Override
   public final String toString() {
      return "MultiValueMap(map=" + this.values + ")";
   }

   @Override
   public final int hashCode() {
      return this.values.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof MultiValueMapWrapper) {
         if (this.values.equals(((MultiValueMapWrapper)other).values)) {
            return true;
         }
      }

      return false;
   }
}
