package unnamed

import androidx.compose.ui.text.style.TextAlign

/**
 * Adapter: `SizeHint` is ui-text's `TextAlign` (a value class Java can't build) under the shrunk
 * build's name: `new SizeHint(3)` is `TextAlign.Center`, the numbering is TextAlign's own
 * (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End).
 */
class SizeHint(@JvmField val value: Int) {
    fun toTextAlign(): TextAlign? = when (value) {
        1 -> TextAlign.Left
        2 -> TextAlign.Right
        3 -> TextAlign.Center
        4 -> TextAlign.Justify
        5 -> TextAlign.Start
        6 -> TextAlign.End
        else -> null
    }

    companion object {
        /** The TextAlign of a text call's align slot, or null when the slot holds no [SizeHint]. */
        @JvmStatic @JvmName("textAlignOf")
        fun textAlignOf(slot: Any?): TextAlign? = (slot as? SizeHint)?.toTextAlign()
    }
}
