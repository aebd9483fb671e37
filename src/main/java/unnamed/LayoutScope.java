/*
 * Density scope that also reports the layout direction and whether the current pass is a
 * lookahead.
 */
package unnamed;

public interface LayoutScope extends DensityScope {

    public abstract boolean isLookingAhead();

    public abstract LayoutDirection getLayoutDirection();

}
