@file:JvmName("VectorIcon")
package unnamed

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Adapter: VectorIcon.render -> material3 `Icon(imageVector, contentDescription, modifier, tint)`
 * (mangled JVM name), the tint as a packed color; `$changed`/`$default` masks are Icon's own.
 */
@Composable
@JvmName("render")
fun vectorIconRender(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier? = Modifier,
    tint: Color = LocalContentColor.current,
) {
    Icon(imageVector, contentDescription, modifier ?: Modifier, tint)
}
