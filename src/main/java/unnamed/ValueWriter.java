/*
 * Abstract sink that writes one value given a coroutine continuation.
 */
package unnamed;
import kotlin.coroutines.Continuation;

public abstract class ValueWriter {
   public abstract void write(Object value, Continuation continuation);
}
