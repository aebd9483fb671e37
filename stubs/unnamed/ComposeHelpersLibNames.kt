package unnamed

// Adapters for the shrunk library names ComposeHelpersKt uses (see stubs/NAMES.md): pc, yj1, oi2,
// es, dm5, od5. Each hands on to the real Compose API.

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RssFeed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.LayoutDirection

/**
 * Adapter: `pc` is the shrunk alignment lambda of `Arrangement.spacedBy(space, alignment)` (the
 * `(size, layoutDirection) -> offset` that `new ak(space, true, pc.l)` takes); `pc.l` is
 * `Alignment.Start` (guess: the rows it spaces start at the leading edge).
 */
class pc private constructor(private val alignment: Alignment.Horizontal) : Function2<Int, LayoutDirection, Int> {
    override fun invoke(size: Int, layoutDirection: LayoutDirection): Int = alignment.align(0, size, layoutDirection)

    companion object {
        @JvmField val l = pc(Alignment.Start)
    }
}

/** Adapter: `yj1.a(modifier, horizontalArrangement, verticalArrangement, 0, 0, null, content, composer, changed)` -> foundation-layout `FlowRow`. */
object yj1 {
    @OptIn(ExperimentalLayoutApi::class)
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic fun a(
        modifier: Modifier, horizontalArrangement: Arrangement.Horizontal, verticalArrangement: Arrangement.Vertical,
        unused1: Int, unused2: Int, unused3: Any?, content: Any, composer: Composer, changed: Int,
    ) {
        // A ComposableLambda counts as a function of arity 2 for Kotlin's function-type casts, so
        // it is called through its own three-argument invoke.
        val flow: @Composable () -> Unit = {
            FlowRow(modifier, horizontalArrangement, verticalArrangement) {
                if (content is ComposableLambda) content.invoke(this, androidx.compose.runtime.currentComposer, 0)
                else (content as Function3<FlowRowScope, Composer, Int, Unit>)(this, androidx.compose.runtime.currentComposer, 0)
            }
        }
        (flow as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}

/** Adapter: `new oi2(colors, stops, start, end)` -> compose-ui `Brush.linearGradient(colors, start, end)` (stops null). */
class oi2(colors: List<*>, @Suppress("UNUSED_PARAMETER") stops: List<*>?, start: Long, end: Long) : ShaderBrush() {
    private val brush = Brush.linearGradient(
        colors.map { it as Color },
        Offset(k03.d(start), k03.e(start)),
        Offset(k03.d(end), k03.e(end)),
    ) as ShaderBrush

    override fun createShader(size: Size): Shader = brush.createShader(size)
}

/**
 * Adapter: `new es(scaleX, scaleY, _, _)` -> a graphicsLayer block scaling by scaleX and scaleY
 * (compose-ui `Modifier.scale`; the last two arguments are not read).
 */
class es(private val scaleX: Float, private val scaleY: Float, @Suppress("UNUSED_PARAMETER") unused: Int, @Suppress("UNUSED_PARAMETER") unused2: Boolean) :
    Function1<GraphicsLayerScope, Unit> {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.scaleX = scaleX
        scope.scaleY = scaleY
    }
}

/** Adapter: `dm5.n()` (the OPDS/Komga source icon) -> material-icons `Icons.Filled.RssFeed` (guess). */
object dm5 {
    @JvmStatic fun n(): ImageVector = Icons.Filled.RssFeed
}

/** Adapter: `od5.a(a, b)` -> packed `Color` equality (ui-graphics `Color.equals-impl0`). */
object od5 {
    @JvmStatic fun a(a: Long, b: Long): Boolean = a == b
}
