// adapter: ki3 (shrunk compose-ui Placeable.PlacementScope statics) -> Placeable.PlacementScope.place
package unnamed

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

object ki3 {
    /** place(placeable, offset) with the offset as a packed IntOffset (x high, y low); guess: place, not placeRelative. */
    @JvmStatic
    fun placeAtOffset(scope: Placeable.PlacementScope, placeable: Placeable, offset: Long) {
        with(scope) { placeable.place(IntOffset((offset shr 32).toInt(), offset.toInt())) }
    }
}
