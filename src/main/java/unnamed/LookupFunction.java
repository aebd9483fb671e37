/*
 * Resolves the value passed to apply, cast to ItemKey, against the fixed key through the source's
 * resolver.
 */
package unnamed;

import java.util.function.Function;

public final class LookupFunction implements Function {
   public final ItemSource source;
   public final ItemKey key;

   public LookupFunction(ItemSource source, ItemKey key) {
      this.source = source;
      this.key = key;
   }

   @Override
   public final Object apply(Object value) {
      return ((ItemResolver)this.source.resolver).resolve(this.key, (ItemKey)value);
   }
}
