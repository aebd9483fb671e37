@file:JvmName("ReaderTextComposables")
package unnamed

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Adapter: material3 `Icon(imageVector, contentDescription, modifier, tint)` (mangled JVM name),
 * parameters in Icon's order, the tint as a packed color.
 */
@Composable
@JvmName("ReaderText")
fun iconAdapter(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier? = Modifier,
    tint: Color = LocalContentColor.current,
) {
    Icon(imageVector, contentDescription, modifier ?: Modifier, tint)
}

/** `ReaderTextComposables.icon(...)`: the same material3 `Icon` call under another name. */
@Composable
@JvmName("icon")
fun iconAdapterIcon(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier? = Modifier,
    tint: Color = LocalContentColor.current,
) {
    Icon(imageVector, contentDescription, modifier ?: Modifier, tint)
}

/** `ReaderTextComposables.ReaderPainter(...)`: material3 `Icon(painter, contentDescription, modifier, tint)`. */
@Composable
@JvmName("ReaderPainter")
fun iconAdapterPainter(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier? = Modifier,
    tint: Color = LocalContentColor.current,
) {
    Icon(painter, contentDescription, modifier ?: Modifier, tint)
}
