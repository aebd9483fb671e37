package unnamed

import android.view.View
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

/**
 * The lazy shelf's lifted copy's offsets (`BookshelfUi.BookRow`, handed to `ShelfBookItem` as its
 * expand and collapse actions; `ScaleFadeBlock` moves the copy by the expand one as the lift runs):
 * kind 0 is the way from the slot's centre to the centre of the [view], kind 1 none (back in its
 * slot). Each returns a boxed compose `Offset`.
 */
class RectHolderBlock(private val view: View, private val slot: Rect, private val kind: Byte) : NoArgAction {
    override fun invoke(): Any? = when (kind.toInt()) {
        0 -> Offset(view.width / 2f - slot.center.x, view.height / 2f - slot.center.y)
        1 -> Offset.Zero
        else -> throw IllegalStateException("RectHolderBlock kind $kind")
    }
}
