/*
 * Lazily yields the items of a source iterable whose filter result equals the source's reversed
 * flag, looking ahead one item at a time. While state is -1, both hasNext and next call
 * computeNext, which scans forward until a match is stored in nextItem. next then hands that item
 * out and resets state to -1, so the following call scans again. Removal is refused.
 */
package unnamed;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public final class FilteringIterator implements Iterator, KMappedMarker {
   // -1: not computed yet, 0: exhausted, 1: nextItem is ready
   public int state;
   public Object nextItem;
   public final Iterator iterator;
   public final FilteredIterable source;

   public final void computeNext() {
      while (this.iterator.hasNext()) {
         Object next = this.iterator.next();
         // An item is kept when the predicate result equals reversed, so with reversed false only
         // items that fail the filter are yielded.
         if (((Boolean)this.source.filter.invoke(next)).booleanValue() == this.source.reversed) {
            this.nextItem = next;
            this.state = 1;
            return;
         }
      }

      this.state = 0;
   }

   public FilteringIterator(FilteredIterable source) {
      super();
      this.source = source;
      this.iterator = source.source.iterator();
      this.state = -1;
   }

   @Override
   public boolean hasNext() {
      if (this.state == -1) {
         this.computeNext();
      }

      return this.state == 1;
   }

   @Override
   public Object next() {
      if (this.state == -1) {
         this.computeNext();
      }

      if (this.state != 0) {
         Object item = this.nextItem;
         // Clearing the slot drops this iterator's reference to the item being handed out.
         this.nextItem = null;
         this.state = -1;
         return item;
      }

      // Reached only when the scan found no further match and left state at 0.
      ThrowHelper.throwNoSuchElement();
      return null;
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
