/*
 * Picks a long value from up to three sources, taking the first that is not 16L.
 */
package unnamed;

public final class kv0 implements wf0 {
   public final Object a;

   public kv0(Object source) {
      this.a = source;
   }

   public long a() {
      mv0 node = (mv0)this.a;
      long color = ((b74)node.t.a).c;
      s64 config;
      long result;
      // 16L stands for an unspecified value; fall back to the next source
      if (color != 16L) {
         result = color;
      } else {
         config = (s64)h8.Q(node, y64.b);
         if (config != null) {
            color = config.a;
            if (color != 16L) {
               result = color;
               return result;
            }
         }

         // The last source is returned without the 16L check, so 16L can still come out.
         result = ((pf0)h8.Q(node, yl0.a)).a;
      }

      return result;
   }
}
