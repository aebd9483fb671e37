package unnamed

/**
 * One drop of the book pile (the book-pile lab view; [PileLayoutCoroutine] lays it out): the
 * card size in pixels, the cards ([PileItem]) in the order they fall, and how long the drop runs
 * ([duration], in the drop's seconds). [scrollPosition] is the time the drop has reached, moved on
 * frame by frame (ReaderActionLambda2 kind 2, [PileDrop.setScrollPosition]).
 */
class PileSet(
    @JvmField val cardWidth: Float,
    @JvmField val cardHeight: Float,
    @JvmField val items: ArrayList<PileItem>,
    @JvmField val duration: Float,
) {
    /** The same cards, under the name the pile's gesture handler ([PileLayoutJob]) reads. */
    val layouts: List<PileItem> get() = items

    @JvmField var fanOut: Float = 0f

    @JvmField var scrollPosition: Float = 0f

    init {
        PileDrop.setScrollPosition(this, 0f)
    }
}

/**
 * A card of the pile: its size, its place ([x], [y]: the centre on the board, in pixels; a drag
 * moves it), its tilt ([rotation], radians), the side it falls in from ([dir], 1 or -1), the
 * drop time at which it starts to fall ([takeT]) and the index of its book in the dropped books.
 * The drop sets where it is drawn ([centerX], [centerY]: the drawn centre, which reaches [x], [y]
 * when it lies), its [scale], [alpha] and [shadowElevation], and whether it shows ([visible]) and
 * can be grabbed ([movable], once it lies).
 */
class PileItem(
    @JvmField val bookWidth: Float,
    @JvmField val bookHeight: Float,
    @JvmField var x: Float,
    @JvmField var y: Float,
    @JvmField val rotation: Float,
    @JvmField val dir: Float,
    @JvmField val takeT: Float,
    @JvmField val index: Int,
) {
    val id: Int get() = index
    val width: Float get() = bookWidth
    val height: Float get() = bookHeight
    val angle: Float get() = rotation

    @JvmField var centerX: Float = x
    @JvmField var centerY: Float = y
    @JvmField var scale: Float = 1f
    @JvmField var alpha: Float = 0f
    @JvmField var shadowElevation: Float = 0f
    /** The shadow colour (packed compose colour); unspecified is drawn black. */
    @JvmField var color: Long = Color2.Unspecified
    @JvmField var visible: Boolean = false
    @JvmField var movable: Boolean = false
}

/**
 * The drop: each card starts to fall at its take time and lands [FALL] seconds later, sliding in
 * from its side and from above, shrinking from a little larger to its size while its shadow
 * settles. A landed card can be grabbed; a dragged card is drawn where it was put.
 */
object PileDrop {
    const val FALL = 0.5f

    @JvmStatic
    fun setScrollPosition(pile: PileSet, t: Float) {
        pile.scrollPosition = t
        for (item in pile.items) {
            val p = ((t - item.takeT) / FALL).coerceIn(0f, 1f)
            val rest = (1f - p) * (1f - p) * (1f - p)
            item.visible = t >= item.takeT
            item.movable = p >= 1f
            item.alpha = if (item.visible) (p * 3f).coerceAtMost(1f) else 0f
            item.scale = 1f + 0.35f * rest
            item.centerX = item.x + item.dir * rest * item.bookWidth * 0.8f
            item.centerY = item.y - rest * item.bookHeight * 0.5f
            item.shadowElevation = 3f + 21f * rest
        }
    }
}
