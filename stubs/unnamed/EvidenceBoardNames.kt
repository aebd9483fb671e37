package unnamed

// Adapters for the evidence board's invented holders (RouteConstants, TocColumnLambda): SizeUtils
// (packed Constraints -> max width/height px), DerivedStates (derivedStateOf), ModifierExt (zIndex),
// GraphicsHelpers (alpha), EmptyListHolder (kotlin's empty list), AnimationKeys (the int the inlined
// remember reads before a float state, as y3.b), ComposeBitmap (Brush.radialGradient, as EmptyMarker2's).
// See stubs/NAMES.md.

import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.zIndex

object SizeUtils {
    @JvmStatic fun maxWidth(constraints: Long): Float = PackedSizes.unpackWidth(constraints)

    @JvmStatic fun maxHeight(constraints: Long): Float = PackedSizes.unpackHeight(constraints)
}

object DerivedStates {
    /** derivedStateOf(calculation) */
    @JvmStatic fun derivedStateOf(calculation: Function0<*>): State<Any?> = StateHolders.derived(calculation)
}

object ModifierExt {
    @JvmStatic fun zIndex(modifier: Modifier, zIndex: Float): Modifier = modifier.zIndex(zIndex)
}

object GraphicsHelpers {
    @JvmStatic fun withAlpha(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)
}

object EmptyListHolder {
    @JvmField val INSTANCE: List<Any?> = emptyList()
}

object AnimationKeys {
    @JvmField val KEY: Int = y3.b
}

object ComposeBitmap {
    /** Brush.radialGradient(stops, center, radius), the center a packed Offset. */
    @JvmStatic fun radialGradient(stops: Array<out Any?>, center: Long, radius: Float) = EmptyMarker2.radialGradient(stops, center, radius)
}
