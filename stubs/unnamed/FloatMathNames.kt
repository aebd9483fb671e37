package unnamed

// adapter: library names of the merged FloatMath.kt (Kotlin callers) -> compose-runtime
// ScopeUpdateScope.updateScope / structuralEqualityPolicy / Composer.apply, compose-ui Alignment, Path,
// BlendModeColorFilter, Density.toDp, clipToBounds, animation-core Animatable, material3 ripple and
// ProvideTextStyle, foundation Canvas. See stubs/NAMES.md.

import android.graphics.PorterDuff
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Indication
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * `scope.block = restart` on the scope that `composer.endRestartGroup()` returns: compose-runtime
 * `ScopeUpdateScope.updateScope(block)` (the restart lambda is a `(Composer, Int) -> Unit`). The scope
 * keeps no readable block.
 */
var ScopeUpdateScope.block: Function2<*, *, *>
    get() = throw UnsupportedOperationException("ScopeUpdateScope.block is write-only")
    set(value) {
        @Suppress("UNCHECKED_CAST")
        updateScope(value as (Composer, Int) -> Unit)
    }

/** `density.toDp(px)` (FloatMath): compose-ui `Density.toDp`, as the dp value the size modifiers take. */
fun Density.toDp(px: Float): Float = with(this) { px.toDp() }.value

/** FloatMath's `ReaderThemes.CENTER_VERTICALLY / TOP_START / STRUCTURAL_POLICY` (not the app's ReaderThemes presets). */
object LayoutConstants {
    @JvmField val CENTER_VERTICALLY: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val TOP_START: Alignment = Alignment.TopStart
    @JvmField val STRUCTURAL_POLICY: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

/** `Ripples.ripple(bounded, radius, color, composer, changed, default)`: material3 `ripple(bounded, radius, color)`. */
object Ripples {
    fun ripple(bounded: Boolean, radius: Float, color: Long, composer: Composer, changed: Int, default: Int): Indication =
        ripple(
            bounded = if (default and 1 != 0) true else bounded,
            radius = if (default and 2 != 0) Dp.Unspecified else radius.dp,
            color = if (default and 4 != 0) Color.Unspecified else Color(color.toULong()),
        )
}

/** `TextStyles.provideTextStyle(style, content, composer, changed)` (FloatMath): material3 `ProvideTextStyle(style, content)`. */
object TextStyleProvider {
    @Suppress("UNCHECKED_CAST")
    fun provideTextStyle(style: TextStyle, content: Any?, composer: Composer, changed: Int) = runComposable(composer) {
        ProvideTextStyle(style, content as @Composable () -> Unit)
    }
}

/** `Canvases.canvas(modifier, onDraw, composer, changed)`: foundation `Canvas(modifier, onDraw)`. */
object Canvases {
    @Suppress("UNCHECKED_CAST")
    fun canvas(modifier: Modifier, onDraw: Function1<*, *>, composer: Composer, changed: Int) = runComposable(composer) {
        Canvas(modifier, onDraw as DrawScope.() -> Unit)
    }
}

/** `PathHelpers.newPath()`: compose-ui `Path()`. */
object PathHelpers {
    fun newPath(): Path = Path()
}

/** compose-ui `BlendMode` by its ordinal (the shrunk build passes the int inside the value class). */
private val blendModes = listOf(
    BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver, BlendMode.SrcIn,
    BlendMode.DstIn, BlendMode.SrcOut, BlendMode.DstOut, BlendMode.SrcAtop, BlendMode.DstAtop, BlendMode.Xor,
    BlendMode.Plus, BlendMode.Modulate, BlendMode.Screen, BlendMode.Overlay, BlendMode.Darken, BlendMode.Lighten,
    BlendMode.ColorDodge, BlendMode.ColorBurn, BlendMode.Hardlight, BlendMode.Softlight, BlendMode.Difference,
    BlendMode.Exclusion, BlendMode.Multiply, BlendMode.Hue, BlendMode.Saturation, BlendMode.Color, BlendMode.Luminosity,
)

/**
 * `ColorFilterWrapper(color, mode, nativeFilter)`: compose-ui `BlendModeColorFilter(color, blendMode)` (its
 * native filter is built from the same two values, so the one handed in is not kept).
 */
@Suppress("UNUSED_PARAMETER")
fun ColorFilterWrapper(color: Color, mode: Int, nativeFilter: android.graphics.ColorFilter?): BlendModeColorFilter =
    BlendModeColorFilter(color, blendModes[mode])

typealias ColorFilterWrapper = BlendModeColorFilter

/** `BlendModeHelper.INSTANCE.create(color, mode)`: the platform filter of compose-ui `BlendModeColorFilter(color, mode)`. */
class BlendModeHelper private constructor() {
    fun create(color: Color, mode: Int): android.graphics.ColorFilter =
        BlendModeColorFilter(color, blendModes[mode]).asAndroidColorFilter()

    companion object {
        @JvmField val INSTANCE = BlendModeHelper()
    }
}

/**
 * `PorterDuffHelper.mode(blendMode)`: the PorterDuff mode compose-ui gives a `BlendMode` below API 29;
 * `PorterDuffHelper.animatableOf(v)`: animation-core `Animatable(v)`.
 */
object PorterDuffHelper {
    fun mode(mode: Int): PorterDuff.Mode = when (blendModes[mode]) {
        BlendMode.Clear -> PorterDuff.Mode.CLEAR
        BlendMode.Src -> PorterDuff.Mode.SRC
        BlendMode.Dst -> PorterDuff.Mode.DST
        BlendMode.SrcOver -> PorterDuff.Mode.SRC_OVER
        BlendMode.DstOver -> PorterDuff.Mode.DST_OVER
        BlendMode.SrcIn -> PorterDuff.Mode.SRC_IN
        BlendMode.DstIn -> PorterDuff.Mode.DST_IN
        BlendMode.SrcOut -> PorterDuff.Mode.SRC_OUT
        BlendMode.DstOut -> PorterDuff.Mode.DST_OUT
        BlendMode.SrcAtop -> PorterDuff.Mode.SRC_ATOP
        BlendMode.DstAtop -> PorterDuff.Mode.DST_ATOP
        BlendMode.Xor -> PorterDuff.Mode.XOR
        BlendMode.Plus -> PorterDuff.Mode.ADD
        BlendMode.Screen -> PorterDuff.Mode.SCREEN
        BlendMode.Overlay -> PorterDuff.Mode.OVERLAY
        BlendMode.Darken -> PorterDuff.Mode.DARKEN
        BlendMode.Lighten -> PorterDuff.Mode.LIGHTEN
        BlendMode.Modulate -> PorterDuff.Mode.MULTIPLY
        else -> PorterDuff.Mode.SRC_OVER
    }

    fun animatableOf(initial: Float): Animatable<Float, AnimationVector1D> = Animatable(initial)
}

/** `ModifierExtras.clipped(modifier)` (FloatMath's loupe): compose-ui `Modifier.clipToBounds()` (guess: the clip it applies is not in the tree). */
object ModifierExtras {
    fun clipped(modifier: Modifier): Modifier = modifier.clipToBounds()
}

/** `SharedOps.updateCompositeKeyHash(hash, composer, hash, setter)` (FloatMath's row/box nodes): as `Lerp.updateKeyHash`. */
object SharedOps {
    fun updateCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: Any?) =
        lerpUpdateKeyHash(hash, composer, value, setter as Function2<*, *, *>)
}

/**
 * `ScalarOps.cubicTerm(x, a, b, x * x)` (FloatMath.computeWaveValue's eased rise): the shrunk build's outlined
 * `(b - a * x) * x²`, the smoothstep the next line of the same function writes out for its fall.
 */
object ScalarOps {
    fun cubicTerm(x: Float, a: Float, b: Float, square: Float): Float = (b - a * x) * square
}
