/*
 * Callback applied to a PageRenderer that forces a redraw of a curl viewer, resets zoom on a page
 * viewer, counts enabled frames, and pushes immersive, cinematic, style, speed and follow settings
 * into the panel views. The captured fields are fixed at construction, so every invocation applies
 * the same settings.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class PlayerPanelUpdater implements Function1 {

    /**
     * Single-element array, so the increment in invoke is visible to whoever holds the same array.
     */
    public final int[] frameCounter;
    public final boolean immersive;
    public final boolean cinematic;
    public final int cineStyle;
    public final float speedFactor;
    public final boolean follow;
    public final MutableState enabledState;

    public PlayerPanelUpdater(int[] counter, boolean immersive, boolean cinematic,
                               int cineStyle, float speed, boolean follow, MutableState enabledState) {
        this.frameCounter = counter;
        this.immersive = immersive;
        this.cinematic = cinematic;
        this.cineStyle = cineStyle;
        this.speedFactor = speed;
        this.follow = follow;
        this.enabledState = enabledState;
    }

    @Override
    public final Object invoke(Object o) {
        PageRenderer view = (PageRenderer) o;
        PageHost tapViewer = view.currentViewer;
        CurlView cv = tapViewer instanceof CurlView ? (CurlView) tapViewer : null;
        if (cv != null) {
            cv.invalidate();
            cv.postInvalidateOnAnimation();
            cv.requestRender();
        }
        PageHost rvViewer = view.currentViewer;
        // currentViewer is checked against each type separately, so a viewer implementing both
        // gets the redraw and the zoom reset.
        PageViewApi pv = rvViewer instanceof PageViewApi ? (PageViewApi) rvViewer : null;
        if (pv != null) {
            pv.resetZoom();
        }
        if (((Boolean) enabledState.getValue()).booleanValue()) {
            frameCounter[0]++;
        }
        ReaderPagerView scrollView = view.scrollViewer;
        scrollView.setPanelImmersive(immersive);
        // Cinematic only takes effect while immersive is also true.
        scrollView.setPanelCinematic(immersive && cinematic);
        scrollView.setPanelCineStyle(cineStyle);
        if (!immersive) {
            scrollView.exitImmersiveOnPanels();
        }
        view.setPanelSpeedFactor(speedFactor);
        view.setPanelFollow(follow);
        return Unit.INSTANCE;
    }
}
