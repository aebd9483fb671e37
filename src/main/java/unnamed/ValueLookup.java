/*
 * Combines PropertyDescriptor and Function1 with a get that maps a key to a value.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public interface ValueLookup extends PropertyDescriptor, Function1 {
    Object get(Object key);
}
