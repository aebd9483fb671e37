/*
 * Excludes a view's whole area from system gestures by passing a single rectangle from (0, 0) to
 * (width, height) to setSystemGestureExclusionRects.
 */
package unnamed;

import android.graphics.Rect;

public final class SystemGestureExclusionWrapper extends SettingsEnumParser {
    public SystemGestureExclusionWrapper(byte b) {
        super(b);
    }

    @Override // unnamed.SettingsEnumParser
    public final void applyExclusionRects(ExclusionTargetView view, int width, int height) {
        Rect[] rects = new Rect[1];
        rects[0] = new Rect(0, 0, width, height);
        view.setSystemGestureExclusionRects(CollectionUtils.asList(rects));
    }
}
