/*
 * Contract for handling a gesture event with two float values, a callback and a context.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface GestureTransformer {
    Object handle(GestureEvent gestureEvent, Float first, Float second, Function1 callback, GestureContext gestureContext);
}
