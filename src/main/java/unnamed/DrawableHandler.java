/*
 * Releasable wrapper around a DrawableSource. release returns without doing anything for
 * StaticDrawableSource and PlaceholderDrawableSource, and calls Errors.fail for any other kind of
 * source.
 */
package unnamed;

public final class DrawableHandler implements Releasable {
    public final DrawableSource drawable;

    public DrawableHandler(ImageEngine engine, DrawableSource drawable) {
        this.drawable = drawable;
    }

    @Override
    public final void release() {
        DrawableSource delegateHolder = this.drawable;
        if (delegateHolder instanceof StaticDrawableSource) {
            return;
        }
        if (delegateHolder instanceof PlaceholderDrawableSource) {
            return;
        }
        Errors.fail();
    }
}
