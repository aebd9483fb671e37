package unnamed

import androidx.compose.ui.graphics.Color

/**
 * Adapter: `NoteDefaults` (shrunk statics of compose-ui `Color`) -> `Color.Black`, `Color.Unspecified`
 * as packed longs and the red/green/blue components of a packed color.
 */
object NoteDefaults {
    /** `Color.Black`: the fill of the material icons that callers build. */
    @JvmField
    val DEFAULT_COLOR: Long = Color.Black.value.toLong()

    /** `Color.Unspecified`: "no colour given", the callee's default then applies. */
    @JvmField
    val defaultColor: Long = Color.Unspecified.value.toLong()

    /** `Color.White`: the contact card's QR-code surface (a code is read dark on light; guess). */
    @JvmField
    val background: Long = Color.White.value.toLong()

    @JvmStatic
    fun red(color: Long): Float = Color(color.toULong()).red

    @JvmStatic
    fun green(color: Long): Float = Color(color.toULong()).green

    @JvmStatic
    fun blue(color: Long): Float = Color(color.toULong()).blue
}
