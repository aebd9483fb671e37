package unnamed

/** One grid cell of the memory board (`MemoryBoardContent`): its [column] and [row] and the [cards] laid out in it. */
class CardColumn(@JvmField val column: Int, @JvmField val cards: List<*>, @JvmField val row: Int)
