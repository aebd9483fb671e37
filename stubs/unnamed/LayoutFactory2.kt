package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Adapter: LayoutFactory2 -> compose-ui `Shape`. Its `createOutline(size, layoutDirection, density)`
 * has a mangled JVM name (`Size` is a value class), so the app's Java shapes implement
 * [create] with the size packed as compose-ui packs it (width bits high, height bits low).
 */
interface LayoutFactory2 : Shape {
    fun create(size: Long, layoutDirection: LayoutDirection, density: Density): Outline

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline =
        create(PackedFloats.pack(size.width, size.height),
            layoutDirection, density)
}
