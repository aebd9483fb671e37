/*
 * A FeatureFlag that reports disabled unless an implementer overrides isEnabled.
 */
package unnamed;

public interface DisabledFlag extends FeatureFlag {

    @Override
    default boolean isEnabled() {
        return false;
    }
}
