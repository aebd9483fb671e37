package unnamed;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function1;

import java.util.Iterator;

public final class FilteredIterable implements Flow {
   public final Flow source;
   public final boolean reversed;
   public final Function1 filter;

   public FilteredIterable(Flow source, boolean reversed, Function1 filter) {
      this.source = source;
      this.reversed = reversed;
      this.filter = filter;
   }

   @Override
   public Iterator iterator() {
      return new FilteringIterator(this);
   }
}
