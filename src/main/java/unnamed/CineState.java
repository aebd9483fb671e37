package unnamed;

import android.graphics.RectF;

/**
 * One cinematic move of the panel reader from one panel window to the next: where it starts
 * (fromRect is null when no window was shown before), where it ends, the wipe direction (0 left,
 * 1 right, 2 up, 3 down) and the transition style. PanelReaderView draws it while its animator
 * runs; PanelAnimListener applies the end state when the animator stops.
 */
public final class CineState {
    public final RectF fromRect;
    public final float fromZoom;
    public final float fromPanX;
    public final float fromPanY;
    public final RectF toRect;
    public final float toZoom;
    public final float toPanX;
    public final float toPanY;
    public final int direction;
    public final int style;

    public CineState(RectF fromRect, float fromZoom, float fromPanX, float fromPanY, RectF toRect, float toZoom,
            float toPanX, float toPanY, int direction, int style) {
        this.fromRect = fromRect;
        this.fromZoom = fromZoom;
        this.fromPanX = fromPanX;
        this.fromPanY = fromPanY;
        this.toRect = toRect;
        this.toZoom = toZoom;
        this.toPanX = toPanX;
        this.toPanY = toPanY;
        this.direction = direction;
        this.style = style;
    }
}
