/*
 * Runnable posted to apply a ViewerAnchor once a page view exists. Kind 0 comes from the
 * ReaderPagerView constructor: it zooms and pans the PanelReaderView at the anchor's page so that
 * a focus point sits at the view's centre, and reposts itself while that page is not laid out.
 * Kind 1 comes from the PageRenderer constructor and hands the anchor and retry count to
 * openWhenSized.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;

public final class SmoothScrollTask implements Runnable {
    public final ViewerAnchor request;
    public final int retries;
    public final byte kind;
    public final ViewGroup parent;
    public final Object target;

    public SmoothScrollTask(ReaderPagerView readerPagerView, ViewerAnchor viewerAnchor, PointF pointF, int retries) {
        this.kind = 0;
        this.request = viewerAnchor;
        this.parent = readerPagerView;
        this.target = pointF;
        this.retries = retries;
    }

    public SmoothScrollTask(PageRenderer readerContainerView, PageHost pageHost, ViewerAnchor viewerAnchor, int retries) {
        this.kind = 1;
        this.request = viewerAnchor;
        this.parent = readerContainerView;
        this.target = pageHost;
        this.retries = retries;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        int retries = this.retries;
        final ViewerAnchor viewerAnchor = this.request;
        Object target = this.target;
        ViewGroup parent = this.parent;
        switch (kind) {
            case 0:
                ReaderPagerView readerPagerView = (ReaderPagerView) parent;
                PointF focus = (PointF) target;
                LayoutManager layoutManager = readerPagerView.getLayoutManager();
                LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
                View child = linearLayoutManager != null ? linearLayoutManager.findViewByPosition(viewerAnchor.page.getIndex()) : null;
                PanelReaderView panelReaderView = child instanceof PanelReaderView ? (PanelReaderView) child : null;
                // A layout manager other than LinearLayoutManager, a missing child, a child of
                // another type or a zero height all take the retry branch.
                if (panelReaderView != null && panelReaderView.getHeight() > 0) {
                    float focusX = focus.x;
                    float focusY = focus.y;
                    float zoom = viewerAnchor.pageZoom;
                    // Without a page bitmap nothing changes and no retry is posted.
                    if (panelReaderView.pageBitmap != null) {
                        // Any running zoom animation is cancelled before the zoom is set directly.
                        // The zoom is clamped between 1 and 5.
                        ValueAnimator valueAnimator = panelReaderView.zoomAnimator;
                        if (valueAnimator != null) {
                            valueAnimator.cancel();
                        }
                        panelReaderView.currentZoom = MathUtils.clamp(zoom, 1.0f, 5.0f);
                        PointF center = new PointF();
                        panelReaderView.mapScreenToPage(panelReaderView.getWidth() / 2.0f, panelReaderView.getHeight() / 2.0f, center);
                        // If the mapped centre has a NaN coordinate, the pan, drawing and tiles
                        // are left untouched.
                        if (!Float.isNaN(center.x) && !Float.isNaN(center.y)) {
                            // The pan moves by the page-space gap between the centre and the
                            // focus, scaled to the screen. For example, centre x 100, focus x 80,
                            // base scale 2 and zoom 1.5 reduce panX by 60.
                            panelReaderView.panX -= ((center.x - focusX) * panelReaderView.baseScaleX) * panelReaderView.currentZoom;
                            panelReaderView.panY -= ((center.y - focusY) * panelReaderView.baseScaleY) * panelReaderView.currentZoom;
                            panelReaderView.clampPanToBounds();
                            panelReaderView.invalidate();
                            panelReaderView.requestTiles();
                        }
                    }
                } else {
                    // Each repost lowers the count by one, so a first run with retries 3 allows
                    // three runs in all. Reposts use the anchor's sourcePoint rather than this
                    // run's focus point, and they stop when sourcePoint is null.
                    int remaining = retries - 1;
                    if (remaining > 0) {
                        PointF sourcePoint = viewerAnchor.sourcePoint;
                        if (sourcePoint != null) {
                            readerPagerView.post(new SmoothScrollTask(readerPagerView, viewerAnchor, sourcePoint, remaining));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                ((PageRenderer) parent).openWhenSized((PageHost) target, viewerAnchor, retries, false);
                return;
        }
    }
}
