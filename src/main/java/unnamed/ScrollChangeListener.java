/*
 * Forwards each ViewTreeObserver scroll-change callback to the PointerConverter given at
 * construction by calling handleScrollChanged.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {
    public final PointerConverter target;

    public ScrollChangeListener(PointerConverter pointerConverter) {
        this.target = pointerConverter;
    }

    @Override
    public final void onScrollChanged() {
        this.target.handleScrollChanged();
    }
}
