@file:JvmName("SurfaceKt")
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Adapter: material3 `Surface` (its JVM name is mangled: `Surface-T9BRK9s`), parameters in
 * Surface's order, colors as packed longs and elevations as dp floats.
 */
@Composable
@JvmName("Surface")
fun surfaceAdapter(
    modifier: Modifier? = Modifier,
    shape: Shape = RectangleShape,
    color: Color = MaterialTheme.colorScheme.surface,
    contentColor: Color = contentColorFor(color),
    tonalElevation: Float = 0f,
    shadowElevation: Float = 0f,
    border: BorderStroke? = null,
    content: Function2<Composer, Int, *>,
) {
    androidx.compose.material3.Surface(modifier ?: Modifier, shape, color, contentColor,
        Dp(tonalElevation), Dp(shadowElevation), border, content.composable())
}


/**
 * A composable lambda as the Java callers hand it over (a `ComposableLambda`, which is a
 * `Function2<Composer, Int, Any?>`), typed as the composable content parameter it is.
 */
@Suppress("UNCHECKED_CAST")
internal fun Function2<Composer, Int, *>.composable(): @Composable () -> Unit = this as @Composable () -> Unit

/**
 * The same for content with a receiver, such as a button's `RowScope` content. A composable
 * lambda is a Function2 first, so Kotlin's checked cast to a three-argument function fails: the
 * content is called with the current composer instead.
 */
internal fun <S> Function3<S, Composer, Int, *>.composable(): @Composable S.() -> Unit {
    val content = this
    return { content.invoke(this, currentComposer, 0) }
}
