@file:Suppress("UNCHECKED_CAST")
package unnamed

// adapter: PressStart, Typography.bodySmallStyle/bodyMediumStyle/bodyLargeStyle, ComposeSlots.EMPTY,
// PackedVelocity.x/y, PackedFloats, VelocityRecorder.computeVelocity, UiKit (Kotlin callers) -> foundation PressInteraction.Press, material3 Typography, compose-runtime
// Composer.Empty, compose-ui Velocity / VelocityTracker / Color, material3 AlertDialog. See stubs/NAMES.md.

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.Typography
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.window.DialogProperties

/** Invented `...Style` views of material3 Typography's text styles. */
val Typography.bodySmallStyle: TextStyle get() = bodySmall
val Typography.bodyMediumStyle: TextStyle get() = bodyMedium
val Typography.bodyLargeStyle: TextStyle get() = bodyLarge

/** PressStart: foundation `PressInteraction.Press`; `PressStart(position)` takes the press position as a packed `Offset` (x high bits) as the callers hold it. */
typealias PressStart = PressInteraction.Press

fun PressStart(packedPosition: Long): PressInteraction.Press =
    PressInteraction.Press(Offset(PackedFloats.x(packedPosition), PackedFloats.y(packedPosition)))

/** ComposeSlots.EMPTY: the composer's empty-slot sentinel `Composer.Empty`. */
object ComposeSlots {
    @JvmField val EMPTY: Any = Composer.Empty
}

/** PackedVelocity: the x / y of a compose-ui `Velocity` (two floats packed in a long, x in the high bits). */
object PackedVelocity {
    fun x(packed: Long): Float = PackedFloats.x(packed)
    fun y(packed: Long): Float = PackedFloats.y(packed)
    fun x(velocity: Velocity): Float = velocity.x
    fun y(velocity: Velocity): Float = velocity.y
}

/** PackedFloats.pack/packFloats(x, y): two floats packed in a long (x in the high bits), as compose-ui's Offset / Velocity hold them. */
object PackedFloats {
    @JvmStatic fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    @JvmStatic fun packFloats(x: Float, y: Float): Long = pack(x, y)
    /** The first (high) and second (low) float of a packed pair. */
    @JvmStatic fun x(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())
    @JvmStatic fun y(packed: Long): Float = Float.fromBits(packed.toInt())
    /** guess: an Offset whose x or y is infinite (the `Offset.Infinite` sentinel): not `Offset.isFinite` for a NaN (unspecified) one. */
    @JvmStatic fun isInfinite(packed: Long): Boolean =
        x(packed).isInfinite() || y(packed).isInfinite()
}

/** VelocityRecorder.computeVelocity(maximum): compose-ui `VelocityTracker.calculateVelocity(maximumVelocity)`, the maximum packed as x/y floats. */
fun VelocityTracker.computeVelocity(packedMaximum: Long): Velocity =
    calculateVelocity(Velocity(PackedVelocity.x(packedMaximum), PackedVelocity.y(packedMaximum)))

/** UiKit (Kotlin callers in FloatMath): Intrinsics.areEqual, compose-ui Color luminance/toArgb/Color(long), material3 AlertDialog. */
object UiKit {
    fun areEqual(first: Any?, second: Any?): Boolean = first == second
    fun luminance(color: Color): Float = color.luminance()
    fun luminance(packed: Long): Float = Color(packed.toULong()).luminance()
    fun colorOf(argb: Long): Color = Color(argb)
    fun toArgb(color: Color): Int = color.toArgb()
    fun toArgb(packed: Long): Int = Color(packed.toULong()).toArgb()

    /** ActionFunction3 (Java): a boolean state's setter (`state.value = value`). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun setBooleanValue(state: androidx.compose.runtime.MutableState<*>, value: Boolean) {
        (state as androidx.compose.runtime.MutableState<Any?>).value = value
    }

    /**
     * material3 `AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, title, text, shape,
     * containerColor, iconContentColor, titleContentColor, textContentColor, properties)` as the call passes it
     * (no icon, default tonal elevation); a null slot or a set `$default` bit (14-parameter layout: 2 modifier,
     * 3 dismiss, 5 title, 6 text, 7 shape, 8..11 colors, 13 properties) keeps the material3 default.
     */
    fun alertDialog(
        onDismissRequest: () -> Any?, confirmButton: Any?, modifier: Modifier?, dismissButton: Any?,
        title: Any?, text: Any?, shape: Shape?, containerColor: Long, iconContentColor: Long,
        titleContentColor: Long, textContentColor: Long, properties: DialogProperties?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = runComposable(composer) {
        fun slot(bit: Int, value: Any?) = if (default and (1 shl bit) != 0) null else value as (@Composable () -> Unit)?
        fun color(bit: Int, value: Long, fallback: Color) = if (default and (1 shl bit) != 0) fallback else Color(value.toULong())
        AlertDialog(
            onDismissRequest = { onDismissRequest() },
            confirmButton = confirmButton as @Composable () -> Unit,
            modifier = if (default and 4 != 0 || modifier == null) Modifier else modifier,
            dismissButton = slot(3, dismissButton),
            title = slot(5, title),
            text = slot(6, text),
            shape = if (default and 0x80 != 0 || shape == null) AlertDialogDefaults.shape else shape,
            containerColor = color(8, containerColor, AlertDialogDefaults.containerColor),
            iconContentColor = color(9, iconContentColor, AlertDialogDefaults.iconContentColor),
            titleContentColor = color(10, titleContentColor, AlertDialogDefaults.titleContentColor),
            textContentColor = color(11, textContentColor, AlertDialogDefaults.textContentColor),
            properties = if (default and 0x2000 != 0 || properties == null) DialogProperties() else properties,
        )
    }
}
