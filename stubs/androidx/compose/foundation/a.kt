@file:OptIn(ExperimentalFoundationApi::class)

package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * Adapter: `a` is the shrunk build's name for foundation's BackgroundKt (real `background` takes
 * `Color`, a value class, so Java can't call it). Colors come in as packed longs.
 * The same merged class holds ClickableKt's `clickable` / `combinedClickable` and FocusableKt's
 * `focusable`: the shrunk calls pass the real parameters without the always-null labels and role
 * (a slot that the callers fill with `null` is taken as `Any?` and dropped), and the real
 * `$default` mask, whose bit for `enabled` falls back to `true`.
 */
@Suppress("ClassName")
object a {
    /** A caller's `() -> Any?` as the `() -> Unit` the real modifiers take (the result is never read). */
    @Suppress("UNCHECKED_CAST")
    private fun unit(action: Function0<*>): () -> Unit = action as () -> Unit

    /** background(color, shape) */
    @JvmStatic fun b(modifier: Modifier, color: Long, shape: Shape): Modifier =
        modifier.background(Color(color.toULong()), shape)
    /** background(brush) */
    @JvmStatic fun a(modifier: Modifier, brush: Brush): Modifier = modifier.background(brush)
    /** background(color) with the default RectangleShape */
    @JvmStatic fun c(modifier: Modifier, color: Long): Modifier = modifier.background(Color(color.toULong()))

    /** clickable(enabled, onClick); bit 0 of `mask` leaves `enabled` at true */
    @JvmStatic fun f(modifier: Modifier, enabled: Boolean, role: Any?, onClick: Function0<*>, mask: Int): Modifier =
        modifier.clickable(enabled = mask and 1 != 0 || enabled, onClick = unit(onClick))

    /** clickable(interactionSource, indication, enabled, onClick); bit 2 of `mask` leaves `enabled` at true */
    @JvmStatic fun e(
        modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
        role: Any?, onClick: Function0<*>, mask: Int,
    ): Modifier = modifier.clickable(interactionSource, indication, mask and 4 != 0 || enabled, onClick = unit(onClick))

    /** combinedClickable(interactionSource, indication = null, onLongClick, onClick) */
    @JvmStatic fun h(
        modifier: Modifier, interactionSource: MutableInteractionSource?, onLongClick: Function0<*>?,
        onClick: Function0<*>, mask: Int,
    ): Modifier = modifier.combinedClickable(interactionSource, null, onLongClick = onLongClick?.let(::unit), onClick = unit(onClick))

    /** combinedClickable(enabled, onLongClick, onClick); bit 0 of `mask` leaves `enabled` at true */
    @JvmStatic fun i(
        modifier: Modifier, enabled: Boolean, onLongClick: Function0<*>?, onClick: Function0<*>, mask: Int,
    ): Modifier = modifier.combinedClickable(
        enabled = mask and 1 != 0 || enabled, onLongClick = onLongClick?.let(::unit), onClick = unit(onClick))

    /** focusable(enabled, interactionSource) */
    @JvmStatic fun j(modifier: Modifier, enabled: Boolean, interactionSource: MutableInteractionSource?): Modifier =
        modifier.focusable(enabled, interactionSource)
}
