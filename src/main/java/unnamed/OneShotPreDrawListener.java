/*
 * One-shot pre-draw hook on a WebtoonRecyclerView: before the next frame it detaches itself,
 * clears the view's stored listener and resets the zoom.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class OneShotPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final WebtoonRecyclerView view;

    public OneShotPreDrawListener(WebtoonRecyclerView view) {
        this.view = view;
    }

    @Override
    public final boolean onPreDraw() {
        WebtoonRecyclerView view = this.view;
        // Removing a listener from a dead observer throws, so liveness is checked first.
        if (view.getViewTreeObserver().isAlive()) {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
        }

        view.preDrawListener = null;
        view.resetZoom();

        return true;
    }
}
