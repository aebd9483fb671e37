/*
 * Holds one Delegate reference, set once at construction.
 */
package unnamed;

public final class DelegateHolder {
    public final Delegate wrapped;

    public DelegateHolder(Delegate target) {
        this.wrapped = target;
    }
}
