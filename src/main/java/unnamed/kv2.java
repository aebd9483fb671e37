/*
 * Growable array list that keeps its elements in a, starting at 16 slots, with b counting the used
 * ones. Elements are appended, found by first match and removed by value; equals, hashCode and
 * toString look only at the used slots.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class kv2 {
   public Object[] a = new Object[16];
   public int b;

   public final void a(Object element) {
      // When full, capacity grows to the larger of size+1 and 1.5 times the old length: adding the
      // 17th element to 16 slots gives 24.
      int needed = this.b + 1;
      Object[] content = this.a;
      if (content.length < needed) {
         int length = content.length;
         Object[] grown = new Object[Math.max(needed, length * 3 / 2)];
         mk.b0(content, grown, 0, 0, length);
         this.a = grown;
         content = grown;
      }

      content[this.b] = element;
      ++this.b;
   }

   public final int b(Object element) {
      Object[] content = this.a;
      int i = 0;
      int j = 0;
      int size;
      // Null is matched by ==, other values by element.equals, so a null entry can be found;
      // returns -1 when the element is absent.
      if (element == null) {
         for(size = this.b; i < size; ++i) {
            if (content[i] == null) {
               return i;
            }
         }
      } else {
         for(size = this.b; j < size; ++j) {
            if (element.equals(content[j])) {
               return j;
            }
         }
      }

      return -1;
   }

   public final void c(Event element) {
      int index = this.b(element);
      // An element not in the list is ignored; only the first equal occurrence is removed.
      if (index >= 0) {
         if (index >= 0) {
            int size = this.b;
            if (index < size) {
               Object[] content = this.a;
               Object removed = content[index];
               if (index != size - 1) {
                  mk.b0(content, content, index, index + 1, size);
               }

               // The freed last slot is set to null, so the array holds no stale reference past b.
               content[--this.b] = null;
               return;
            }
         }

         Assertions.indexOutOfRange(ErrorLog.describe("Index ", index, " must be in 0.."), this.b - 1);
      }
   }

   public final boolean equals(Object other) {
      if (other instanceof kv2) {
         kv2 list = (kv2)other;
         // Sizes must match and capacity is not compared; elements are checked pairwise with a
         // null-safe equals, stopping at the first difference.
         if (list.b == this.b) {
            Object[] content = this.a;
            Object[] otherContent = list.a;
            z02 range = e6.M(0, this.b);
            int first = range.a;
            int last = range.b;
            if (first <= last) {
               while(Intrinsics.areEqual(content[first], otherContent[first])) {
                  if (first == last) {
                     return true;
                  }

                  ++first;
               }

               return false;
            } else {
               return true;
            }
         }
      }

      return false;
   }

   public final int hashCode() {
      Object[] content = this.a;
      int size = this.b;
      int hash = 0;

      for(int i = 0; i < size; ++i) {
         Object element = content[i];
         int elementHash;
         if (element != null) {
            elementHash = element.hashCode();
         } else {
            elementHash = 0;
         }

         // Each hash is multiplied by 31 and summed, so the result ignores order: [a, b] and [b,
         // a] hash alike.
         hash += elementHash * 31;
      }

      return hash;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("[");
      Object[] content = this.a;
      int size = this.b;
      int i = 0;

      while(true) {
         if (i >= size) {
            builder.append("]");
            break;
         }

         Object element = content[i];
         if (i == -1) {
            builder.append("...");
            break;
         }

         if (i != 0) {
            builder.append(", ");
         }

         String text;
         // An element that is this list prints as "(this)", which keeps toString from recursing
         // into itself; for example, x and null print as [x, null].
         if (element == this) {
            text = "(this)";
         } else {
            text = String.valueOf(element);
         }

         builder.append(text);
         ++i;
      }

      return builder.toString();
   }
}
