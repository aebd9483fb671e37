package unnamed

/**
 * How the reader splits the page into tap zones: left/right columns or top/bottom rows. The first
 * commit's SplitOrientation (LEFT_RIGHT "lr", TOP_BOTTOM "tb", the codes of the `tap_zone_mode`
 * pref); Java files name it SplitOrientation.
 */
typealias TapZoneMode = SplitOrientation

/**
 * What a tap does, by the zone it lands in (TapZones2.tapZoneAction); a page turn at a chapter's
 * edge (PageBoundaryRenderer's turnPageAt) resolves to one of the last four: start the transition to
 * the next or previous chapter, show the end-of-book hint, or stay (no chapter before the first).
 */
enum class TapAction { PREV_PAGE, MENU, NEXT_PAGE, NONE, NEXT_CHAPTER_TRANSITION, PREV_CHAPTER_TRANSITION, LAST_PAGE_HINT, NO_MOVE }

/**
 * The reader's tap zones (prefs `tap_zone_mode`, `tap_zone_lr_start/end`, `tap_zone_tb_start/end`):
 * a tap before the start edge turns back, one after the end edge turns forward, one between them
 * opens the menu. Edges are fractions of the width (LEFT_RIGHT) or the height (TOP_BOTTOM); both
 * pairs default to thirds. The tap-zone editor nudges the edges within 0.02..0.98, never closer
 * than 0.1 to each other.
 */
data class TapZones(
    val mode: TapZoneMode = TapZoneMode.LEFT_RIGHT,
    val lrStart: Float = 1f / 3f,
    val lrEnd: Float = 2f / 3f,
    val tbStart: Float = 1f / 3f,
    val tbEnd: Float = 2f / 3f,
) {
    companion object {
        /** Whether a tap in the leading zone turns forward: the rule of TapZones2.tapZoneForward. */
        fun tapZoneForward(mode: TapZoneMode, rtl: Boolean, verticalWebtoon: Boolean): Boolean =
            TapZones2.tapZoneForward(mode, rtl, verticalWebtoon)

        /**
         * A stored (start, end) pair brought inside the editor's rule: start within 0.02..0.88,
         * end within start + 0.1..0.98.
         */
        fun sanitizeEdges(start: Float, end: Float): Pair<Float, Float> {
            val s = start.coerceIn(0.02f, 0.88f)
            val e = end.coerceIn(minOf(s + 0.1f, 0.98f), 0.98f)
            return s to e
        }
    }
}
