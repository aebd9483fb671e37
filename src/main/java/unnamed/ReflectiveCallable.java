/*
 * Describes a callable that can be invoked with positional arguments or with a map of arguments,
 * and inspected for its parameters, return type, type parameters, visibility and modifiers.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface ReflectiveCallable extends Writable {
    Object call(Object... args);

    Object callBy(Map map);

    List getParameters();

    ContinuationMarker getReturnType();

    List getTypeParameters();

    Visibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
