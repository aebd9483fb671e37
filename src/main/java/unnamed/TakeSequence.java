/*
 * A view of at most the first count items of another sequence. take and drop return narrowed views
 * of the same source rather than stacking wrappers.
 */
package unnamed;
import kotlin.sequences.EmptySequence;
import kotlin.sequences.Sequence;

import java.util.Iterator;

public final class TakeSequence implements Sequence, Takeable {
   public final Sequence sequence;
   public final int count;

   /**
    * Fields are assigned before the negative check.
    */
   public TakeSequence(Sequence sequence, int count) {
      this.sequence = sequence;
      this.count = count;
      if (count < 0) {
         ThrowHelper.throwIllegalArgumentChar(count, 46, "count must be non-negative, but was ");
         throw null;
      }
   }

   @Override
   public final Sequence take(int n) {
      // A limit at or above count changes nothing, so this instance is returned.
      if (n >= count) {
         return this;
      }
      return new TakeSequence(sequence, n);
   }

   @Override
   public final Sequence drop(int n) {
      int count = this.count;
      // Dropping count or more items leaves nothing; otherwise SubSequence covers positions n up
      // to count.
      if (n >= count) {
         return EmptySequence.INSTANCE;
      }
      return new SubSequence(sequence, n, count);
   }

   @Override
   public final Iterator iterator() {
      return new TakeIterator(this);
   }
}
