package unnamed

import androidx.compose.ui.graphics.Color

/**
 * Adapter: SolidColor (`new SolidColor(packedColor)`; the real constructor takes `Color`, a value
 * class, which Java can't call) -> compose-ui `androidx.compose.ui.graphics.SolidColor`, held in [brush].
 */
open class SolidColor(@JvmField val value: Long) {
    @JvmField val color: Long = value
    @JvmField val brush: androidx.compose.ui.graphics.SolidColor =
        androidx.compose.ui.graphics.SolidColor(Color(value.toULong()))
}

/** Adapter: `vo4` is [SolidColor] under its shrunk name. */
class vo4(value: Long) : SolidColor(value)

/** Adapter: `SolidFill` is [SolidColor] under another name. */
class SolidFill(value: Long) : SolidColor(value)

/** Adapter: `SolidBrush` is [SolidColor] under another name. */
class SolidBrush(value: Long) : SolidColor(value)
