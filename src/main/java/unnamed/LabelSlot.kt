package unnamed

/**
 * A memory-board card's title label (`MemoryBoardContent` tries the sides of the card for one that
 * overlaps no card; `CacheUiKt.ShowTitleCard` draws it): its top-left [x], [y], its [tilt] in
 * degrees and its [width].
 */
class LabelSlot(@JvmField val x: Float, @JvmField val y: Float, @JvmField val tilt: Float, @JvmField val width: Float) : BoardItem(x, y)
