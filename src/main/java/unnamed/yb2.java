/*
 * Keeps a default rb2 built from fixed starting values. It also provides a composable factory that
 * obtains a wb2 through o72.C with saver wb2.w, using a remembered xb2 built for a first index.
 */
package unnamed;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;

public abstract class yb2 {
   public static final rb2 a;

   static {
      a = new rb2(
         null,
         0,
         false,
         0.0F,
         new r92((byte)1),
         0.0F,
         false,
         uo0.CoroutineScope(t81.a),
         if5.c(),
         jf0.e(0, 0, 15),
         EmptyList.INSTANCE,
         0,
         0,
         0,
         e93.Vertical,
         0,
         0
      );
   }

   public static final wb2 a(int firstIndex, int defaultsMask, vj0 composer) {
      // Bit 1 of defaultsMask means the caller omitted firstIndex, so it falls back to 0.
      if ((defaultsMask & 1) != 0) {
         firstIndex = 0;
      }

      Object[] inputs = new Object[0];
      f81 saver = wb2.w;
      boolean changed = composer.d(firstIndex) | composer.d(0);
      Object cached = composer.K();
      // The xb2 factory is rebuilt and stored only when firstIndex changed or nothing was cached
      // yet, so an unchanged index keeps the same factory.
      if (changed || cached == Composer.Companion.getEmpty()) {
         cached = new xb2(firstIndex);
         composer.d0(cached);
      }

      return (wb2)o72.C(inputs, saver, (Function0)cached, composer, 0, 4);
   }
}
