/*
 * Operation with two int arguments, named removeIndex and count by b. Its a reads both from the
 * matcher and passes them to O on the output's s72.
 */
package unnamed;

public final class RemoveIndexOperation extends y83 {
   public static final RemoveIndexOperation DEFAULT = new RemoveIndexOperation(2, 0, 2);

   @Override
   public final void a(jq1 matcher, mw4 output, nm4 input, zj0 context) {
      int removeIndex = matcher.d(0);
      int count = matcher.d(1);
      ((s72) output.c).O(removeIndex, count);
   }

   @Override
   public final String b(int index) {
      // Slot names follow the order in which a reads them; other indices fall back to the
      // superclass.
      if (index == 0) {
         return "removeIndex";
      }
      if (index == 1) {
         return "count";
      }
      return super.b(index);
   }

   public RemoveIndexOperation(int intArgCount, int objectArgCount, int kind) {
      super(intArgCount, objectArgCount, kind);
   }
}
