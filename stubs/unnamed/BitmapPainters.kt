package unnamed

// adapter: `new BitmapPainter(image, 0L, 0L, 6, null)` (the shrunk Java's call of the synthetic `$default` constructor, which javac can't see) -> compose-ui `BitmapPainter(image)`

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter

/** Adapter: compose-ui `BitmapPainter(image)` with its default source offset and size (the whole image). */
object BitmapPainters {
    @JvmStatic fun of(image: ImageBitmap): BitmapPainter = BitmapPainter(image)
}
