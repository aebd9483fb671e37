package unnamed

/**
 * A thing placed on a lab board (a memory-board card [NavNode] or label [LabelSlot], an evidence-board
 * cell [DrawContext]) as `OffsetLambda` reads it: its top-left [dx], [dy] on the board, in dp, which
 * the item's own class calls x and y.
 */
abstract class BoardItem(@JvmField val dx: Float, @JvmField val dy: Float)
