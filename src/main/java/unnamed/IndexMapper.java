/*
 * Adapts an ItemResolver to ToIntFunction by returning its resolveIndex(); other argument types
 * throw ClassCastException.
 */
package unnamed;

import java.util.function.ToIntFunction;

public final class IndexMapper implements ToIntFunction {
    @Override
    public final int applyAsInt(Object obj) {
        return ((ItemResolver) obj).resolveIndex();
    }
}
