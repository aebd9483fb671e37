/*
 * Selector step for the general-sibling combinator, printed as "X ~ ", whose cost a() is three
 * times the wrapped evaluator's.
 */
package unnamed;

// Matches an element when one of its earlier siblings matches the wrapped evaluator.
public final class ku4 extends xa1 {
   public ku4(fb1 evaluator) {
      super(evaluator);
   }

   @Override
   public final int a() {
      return ((fb1)this.b).a() * 3;
   }

   @Override
   public final boolean b(m71 root, m71 element) {
      // The root never matches; otherwise the walk starts at parent.G() and follows I() until it
      // reaches the element, and with no parent it stops at once.
      if (root != element) {
         m71 parent = (m71)element.a;
         m71 sibling;
         if (parent != null) {
            sibling = parent.G();
         } else {
            sibling = element;
         }

         while(sibling != null && sibling != element) {
            if (this.d(root, sibling)) {
               return true;
            }

            sibling = sibling.I();
         }
      }

      return false;
   }

   @Override
   public final String toString() {
      return String.format("%s ~ ", (fb1)this.b);
   }
}
