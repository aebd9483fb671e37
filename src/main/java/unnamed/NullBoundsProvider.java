/*
 * Every setter ignores its argument. getBounds returns a new zero-sized Rect on each call, so
 * changes to it affect nothing else, and getCurrentState returns null, which callers must handle.
 */
package unnamed;

import android.graphics.Rect;

// No-op implementation with empty bounds and no state.
public final class NullBoundsProvider implements BoundsProvider {
    @Override
    public final void setLayer(int layer) {
    }

    @Override
    public final void setInsets(Camera2ConfigBuilder config) {
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void setState(LayoutState state) {
    }

    @Override
    public final Rect getBounds() {
        return new Rect();
    }

    @Override
    public final LayoutState getCurrentState() {
        return null;
    }
}
