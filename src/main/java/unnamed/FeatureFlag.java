package unnamed;

/**
 * A switchable feature; DisabledFlag is the one that is always off.
 */
public interface FeatureFlag {
    boolean isEnabled();
}
