/*
 * Reuses a LayoutParentData passed in, or creates one, and sets its crossAxisPlacement from the
 * alignment held in dataSource when transform runs.
 */
package unnamed;

public final class ChapterStateHolder extends BaseEventHandler implements Transformer {
    public CrossAlignment dataSource;

    @Override
    public final Object transform(DensityScope densityScope, Object obj) {
        // Any other input, null included, is treated as absent, so a fresh instance is built
        // below.
        if (!(obj instanceof LayoutParentData)) {
            obj = null;
        }
        LayoutParentData parentData = (LayoutParentData) obj;
        if (parentData == null) {
            parentData = new LayoutParentData();
        }
        CrossAlignment alignment = this.dataSource;
        parentData.crossAxisPlacement = new CrossAxisPlacement(alignment);
        return parentData;
    }
}
