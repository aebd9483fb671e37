package unnamed.statics

import unnamed.runComposable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import unnamed.FloatAnimation
import unnamed.composeHelpersApplyKeyHash
import unnamed.lerpRememberFloatState
import unnamed.surfaceAdapter

// Kotlin callers (AppUtils2.kt) of library calls under the shrunk build's holder names, in the
// caller's composer: a Kotlin file imports the object of the same name from here
// (`import unnamed.statics.Helpers`). Only the members the callers use. See stubs/NAMES.md.

object Helpers {
    /** `remember { mutableFloatStateOf(initial) }`'s body (as `Lerp.rememberFloatState`). */
    fun newFloatState(initial: Float, composer: Composer): FloatAnimation = lerpRememberFloatState(initial, composer)

    /** Layout's SetCompositeKeyHash step (as `ComposeHelpers.applyKeyHash`). */
    fun updateCompoundHash(hash: Int, composer: Composer, value: Int, setter: Any) =
        composeHelpersApplyKeyHash(hash, composer, value, setter as Function2<*, *, *>)
}

object ListStateDefaults {
    /** foundation `rememberLazyListState(index, scrollOffset)`; mask bit 2 leaves the offset at 0. */
    fun rememberState(index: Int, mask: Int, composer: Composer): LazyListState =
        runComposable(composer) { rememberLazyListState(index) }
}

object ListHelpers {
    /** kotlin `lastOrNull` (guess: the list's far edge; the first item is read as firstVisibleItemIndex). */
    fun edgeItemOrNull(items: List<*>): Any? = items.lastOrNull()
}

object SurfaceComponent {
    /** material3 `Surface` (as `SurfaceKt.Surface`); the `$default` mask leaves shape, contentColor, elevations, border at their defaults. */
    fun surface(modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float,
                shadowElevation: Float, border: BorderStroke?, content: Function2<Composer, Int, *>,
                composer: Composer, changed: Int, mask: Int) = runComposable(composer) {
        val c = Color(color.toULong())
        surfaceAdapter(
            if (mask and 1 != 0) Modifier else modifier,
            if (mask and 2 != 0 || shape == null) RectangleShape else shape,
            c,
            if (mask and 8 != 0) contentColorFor(c) else Color(contentColor.toULong()),
            if (mask and 16 != 0) 0f else tonalElevation,
            if (mask and 32 != 0) 0f else shadowElevation,
            if (mask and 64 != 0) null else border,
            content,
        )
    }
}

object ComposeFunctions {
    /** compose-runtime `produceState(initial, key1, key2, producer)` (as `l82.S`), held as its MutableState. */
    @Suppress("UNCHECKED_CAST")
    fun produceState(initial: Any?, key1: Any?, key2: Any?, producer: Any, composer: Composer, changed: Int): MutableState<Any?> =
        runComposable(composer) { produceState(initial, key1, key2, producer as suspend ProduceStateScope<Any?>.() -> Unit) } as MutableState<Any?>
}

object UiSupport {
    /** kotlin `coerceIn`. */
    fun clamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
}

object EmptyModifier {
    /** compose-ui's empty `Modifier` (the companion), as Java's `EmptyModifier.INSTANCE`. */
    @JvmField val INSTANCE: Modifier = Modifier
}

object UiHelpers {
    /** foundation `Image(bitmap, contentDescription, modifier, contentScale, colorFilter)` (as `FlagFactory.image`). */
    fun image(image: Any, contentDescription: String?, modifier: Modifier?, contentScale: androidx.compose.ui.layout.ContentScale?,
              colorFilter: androidx.compose.ui.graphics.ColorFilter?, composer: Composer, changed: Int, mask: Int) =
        runComposable(composer) { unnamed.flagFactoryImage(image, contentDescription, modifier, contentScale, colorFilter) }
}

/** material3 `Typography.labelLarge` under its invented name `labelStyle` (Kotlin callers; Java reads `getLabelLarge()`). */
val androidx.compose.material3.Typography.labelStyle: androidx.compose.ui.text.TextStyle get() = labelLarge
