/*
 * Node whose transform ignores the density and the parent data and returns this node itself.
 */
package unnamed;

public final class ChildAlignmentNode extends BaseEventHandler implements Transformer {
    public Alignment2 parent;
    public boolean isAttached;

    @Override
    public final Object transform(DensityScope density, Object parentData) {
        return this;
    }
}
