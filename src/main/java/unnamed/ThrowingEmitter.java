/*
 * Flow collector whose emit throws the constructor's error on every call instead of collecting the
 * value.
 */
package unnamed;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;

public final class ThrowingEmitter implements FlowCollector {
   public final Throwable error;

   @Override
   public Object emit(Object value, Continuation continuation) {
      // The generic cast lets a checked throwable escape without a throws clause, and rethrow
      // never returns normally.
      throw ThrowingEmitter.<RuntimeException>rethrow(this.error);
   }

   // Throws the stored error unchecked, whatever its type.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public ThrowingEmitter(Throwable error) {
      this.error = error;
   }
}
