/*
 * Holds one shared Lazy default built by FactoryLambda.defaultInitializer.
 */
package unnamed;

import kotlin.Lazy;

public abstract class LazyDefaults {
    public static final Lazy DEFAULT = Columns.lazy(LazyMode.NONE, FactoryLambda.defaultInitializer);
}
