/*
 * Maps a tap position to a reader TapAction (previous page, next page or menu) and decides whether
 * the tap-zone direction counts as forward.
 */
package unnamed;

import java.util.Objects;

public abstract class TapZones2 {
    public static final TapAction tapActionFor(float xFraction) {
        // The width is split into thirds: below 1/3 goes to PREV_PAGE, above 2/3 to NEXT_PAGE, and
        // the rest to MENU. For example, 0.5 or exactly 2/3 gives MENU.
        boolean firstZone = xFraction < 1f / 3f;
        boolean middleZone = xFraction > 2f / 3f;
        TapAction peek = TapAction.MENU;
        if (!firstZone) {
            if (middleZone) peek = TapAction.NEXT_PAGE;
        } else peek = TapAction.PREV_PAGE;
        return peek;
    }

    /**
     * The zones' mode chooses the axis. A coordinate strictly before start gives PREV_PAGE,
     * strictly after end gives NEXT_PAGE, and the bounds themselves give MENU.
     */
    public static final TapAction tapZoneAction(TapZones zones, float x, float y) {
        Objects.requireNonNull(zones); // kotlin Intrinsics.checkNotNullParameter
        SplitOrientation mode = zones.getMode();
        switch (mode) {
            case LEFT_RIGHT: {
                if (x < zones.getLrStart()) return TapAction.PREV_PAGE;
                if (x > zones.getLrEnd()) return TapAction.NEXT_PAGE;
                return TapAction.MENU;
            }
            case TOP_BOTTOM: {
                if (y < zones.getTbStart()) return TapAction.PREV_PAGE;
                if (y > zones.getTbEnd()) return TapAction.NEXT_PAGE;
                return TapAction.MENU;
            }
            default:
                // Any other mode reaches noWhenBranchMatched and returns null.
                Assertions.noWhenBranchMatched();
                return null;
        }
    }

    public static final boolean tapZoneForward(SplitOrientation mode, boolean rtl, boolean verticalWebtoon) {
        Objects.requireNonNull(mode);
        // TOP_BOTTOM counts as forward exactly when rtl is false. Any other mode counts as forward
        // when rtl equals verticalWebtoon; for example, false and false gives true.
        if (mode == SplitOrientation.TOP_BOTTOM) return rtl ^ true;
        return (rtl == verticalWebtoon) & true;
    }
}
