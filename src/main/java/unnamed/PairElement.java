/*
 * A single coroutine context element that pairs a caller-given key with a non-null ContextValue.
 * Every context operation is handed to a CollectionUtils helper with this element passed in.
 */
package unnamed;
import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function2;

public final class PairElement implements CoroutineContext.Element {
   public final CoroutineContext.Key key;
   public final ContextValue value;

   public PairElement(CoroutineContext.Key key, ContextValue value) {
      // A null value throws NullPointerException here, so the value field is never null.
      value.getClass();
      this.key = key;
      this.value = value;
   }

   @Override
   public final Object fold(Object initial, Function2 operation) {
      return CollectionUtils.foldElement(this, initial, operation);
   }

   @Override
   public final CoroutineContext.Element get(CoroutineContext.Key key) {
      return CollectionUtils.getElement(this, key);
   }

   @Override
   public final CoroutineContext.Key getKey() {
      return this.key;
   }

   @Override
   public final ContextChain minusKey(CoroutineContext.Key key) {
      return CollectionUtils.minusElementKey(this, key);
   }

   @Override
   public final ContextChain plus(ContextChain context) {
      // The incoming context is passed first and this element second.
      return CollectionUtils.plusContext(context, this);
   }
}
