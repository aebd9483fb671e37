package unnamed

/**
 * One card of the memory board (拾光; `MemoryBoardContent` lays them out cell by cell,
 * `CacheUiKt.ShowCacheItem`/`ShowProgressBadge` draw them): the book or bookmark at [index] in its
 * grid cell ([column], [row]), placed at [x], [y] with a frame [width] by [height] around a
 * [coverWidth] by [coverHeight] cover, turned by [rotation] degrees; [showBadge] draws its label
 * bar, which leans by [tilt] degrees, and a [badgeSize] above 0 (a bookmarked entry's) draws its
 * bookmark badge of that side.
 */
class NavNode(
    @JvmField val column: Int,
    @JvmField val row: Int,
    @JvmField val index: Int,
    @JvmField val x: Float,
    @JvmField val y: Float,
    @JvmField val width: Float,
    @JvmField val height: Float,
    @JvmField val coverWidth: Float,
    @JvmField val coverHeight: Float,
    @JvmField val rotation: Float,
    @JvmField val showBadge: Boolean,
    @JvmField val tilt: Float,
    @JvmField val badgeSize: Float,
) : BoardItem(x, y)
