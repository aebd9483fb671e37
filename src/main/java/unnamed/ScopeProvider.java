/*
 * Supplies a StateHolder3 through its single scope method.
 */
package unnamed;

public interface ScopeProvider {
    StateHolder3 scope();
}
