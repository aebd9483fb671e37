/*
 * A closeable string-keyed store with lookup and suspending store operations.
 */
package unnamed;

import java.io.Closeable;
import kotlin.coroutines.Continuation;

public interface Store extends Closeable {
    public Object lookup(String str);

    public Object store(String str, Continuation continuation);
}
