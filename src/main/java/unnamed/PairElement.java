package unnamed;

import kotlin.jvm.functions.Function2;

public final class PairElement implements ContextElement {
   public final ContextKey key;
   public final ContextValue value;

   public PairElement(ContextKey key, ContextValue value) {
      // value must be non-null, and getClass() throws at construction otherwise. key is not
      // checked.
      value.getClass();
      this.key = key;
      this.value = value;
   }

   @Override
   public final Object fold(Object initial, Function2 operation) {
      // This element acts as a one-entry context chain.
      return CollectionUtils.foldElement(this, initial, operation);
   }

   @Override
   public final ContextElement get(ContextKey key) {
      return CollectionUtils.getElement(this, key);
   }

   @Override
   public final ContextKey getKey() {
      return this.key;
   }

   @Override
   public final ContextChain minusKey(ContextKey key) {
      return CollectionUtils.minusElementKey(this, key);
   }

   @Override
   public final ContextChain plus(ContextChain context) {
      return CollectionUtils.plusContext(context, this);
   }
}
