/*
 * A zero-argument lambda whose behaviour depends on which constructor built it. Kind 0 builds a
 * new ItemCountProvider from the index and a source function on every call. Kind 1 reads the text
 * at the index from a SelectionInfo.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyFactoryLambda extends Lambda implements Function0 {
   public final byte kind;
   public final int index;
   public final Object source;

   public LazyFactoryLambda(int index, Function0 source) {
      super(0);
      this.kind = 0;
      this.index = index;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            ItemCountProvider provider = new ItemCountProvider(0.0F, this.index, (Function0)this.source);
            return provider;
         default:
            // Any kind other than 0 casts source to SelectionInfo, and only the second constructor
            // stores such a source.
            return ((SelectionInfo)this.source).text.getTextAt(this.index);
      }
   }

   public LazyFactoryLambda(SelectionInfo source, int index) {
      super(0);
      this.kind = 1;
      this.source = source;
      this.index = index;
   }
}
