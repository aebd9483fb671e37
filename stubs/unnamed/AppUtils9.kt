@file:JvmName("AppUtils9")
package unnamed

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Adapter: AppUtils9.ReaderText -> material3 `Icon(imageVector, contentDescription, modifier, tint)`
 * (mangled JVM name), as ReaderTextComposables.ReaderText; the tint a packed color, the
 * `$changed`/`$default` masks Icon's own.
 */
@Composable
@JvmName("ReaderText")
fun appUtils9ReaderText(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier? = Modifier,
    tint: Color = LocalContentColor.current,
) {
    Icon(imageVector, contentDescription, modifier ?: Modifier, tint)
}
