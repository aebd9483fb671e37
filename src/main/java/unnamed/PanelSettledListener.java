package unnamed;

import java.io.Serializable;

/**
 * A callback of five values. The page-curl geometry hands it each flat-side vertex (x, y, depth,
 * u, v); the panel reader hands it the page and the window it settled on.
 */
public interface PanelSettledListener {
    Object invoke(Object first, Object second, Object third, Object fourth, Serializable fifth);

    default void addPoint(float x, float y, float depth, float u, float v) {
        invoke(x, y, depth, u, v);
    }

    default void onSettled(int page, float left, float top, float right, float bottom) {
        invoke(page, left, top, right, bottom);
    }

    /** SpreadPartnerLoader's name of a settled panel window (the page and its window's four edges). */
    default void spreadPartner(int page, float left, float top, float right, float bottom) {
        invoke(page, left, top, right, bottom);
    }
}
