package unnamed;

/**
 * Supplies the ScopeHolder for its owner.
 */
public interface ScopeProvider {
    ScopeHolder scope();
}
