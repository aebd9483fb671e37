/*
 * A lazy Sequence that only stores its source sequence, a reversed flag and a filter function; all
 * traversal is handed to a FilteringIterator built over this object.
 */
package unnamed;
import kotlin.sequences.Sequence;
import kotlin.jvm.functions.Function1;

import java.util.Iterator;

public final class FilteredIterable implements Sequence {
   public final Sequence source;
   public final boolean reversed;
   public final Function1 filter;

   public FilteredIterable(Sequence source, boolean reversed, Function1 filter) {
      this.source = source;
      this.reversed = reversed;
      this.filter = filter;
   }

   @Override
   public Iterator iterator() {
      return new FilteringIterator(this);
   }
}
