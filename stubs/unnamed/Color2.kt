package unnamed

import androidx.compose.ui.graphics.Color

/**
 * Adapter: `Color2` is the shrunk build's holder of compose-ui `Color` operations on packed colors
 * (the real ones take and return `Color`, a value class, so Java can't call them): alpha copies,
 * component reads and the standard constants; `box`/`unbox` between a packed color and the
 * `Color` object (`new Color2(c)`, `((Color2) c).value` in the shrunk Java).
 */
@Suppress("ClassName")
object Color2 {
    @JvmField val black: Long = Color.Black.packed()
    @JvmField val Black: Long = black
    @JvmField val BLACK: Long = black
    @JvmField val white: Long = Color.White.packed()
    @JvmField val WHITE: Long = white
    /** The fill of the inlined material icons' paths (they are tinted when drawn): black. */
    @JvmField val fillColor: Long = black
    /** The same black under the name ReaderModeIconContent's icon fill reads. */
    @JvmField val baseColor: Long = black
    @JvmField val Unspecified: Long = Color.Unspecified.packed()
    @JvmField val UNSPECIFIED: Long = Unspecified
    @JvmField val TRANSPARENT: Long = Color.Transparent.packed()
    /** Text and icons on the accent (ThemeDefaults' onPrimary/onSecondary/onTertiary/onError): material3's baseline onPrimary, white (guess). */
    @JvmField val onAccent: Long = Color.White.packed()
    /** ThemeDefaults' surfaceTint, one for all three schemes (the black-and-white one included): transparent, no tonal tint (guess). */
    @JvmField val surfaceTint: Long = TRANSPARENT
    /** ComposeSlotRenderer kind 9's fixed tint of its "关闭" icon (not the theme's): white, for a close button over a picture (guess). */
    @JvmField val CLOSE_ICON_TINT: Long = white
    /** ComposeSlotRenderer kind 17's fixed colour of its "加载中……" text: compose-ui `Color.Gray` (guess). */
    @JvmField val LOADING_TEXT: Long = Color.Gray.packed()
    /**
     * EvidenceCameraBrush's light without its shader: the darkness' colour, black, and the light's
     * edge, transparent (the light is drawn with BlendMode.DstOut, so it cuts the darkness away).
     */
    @JvmField val BASE_COLOR: Long = black
    @JvmField val HIGHLIGHT: Long = TRANSPARENT
    /**
     * StatusLabelContent's page badges (超分中/已超分, 上色中/已上色): the badge's fill, drawn at 50% alpha,
     * black, and its text and icon, drawn at 90% over it, white (guess: a dark badge over the page).
     */
    @JvmField val borderColor: Long = black
    @JvmField val textColor: Long = white

    /** `color.copy(alpha = alpha)` */
    @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = unpack(color).copy(alpha = alpha).packed()

    /** `color.copy(alpha = alpha)` */
    @JvmStatic fun copyWithAlpha(alpha: Float, color: Long): Long = withAlpha(alpha, color)

    /** `color.copy(alpha = alpha)` */
    @JvmStatic fun copyAlpha(alpha: Float, color: Long): Long = withAlpha(alpha, color)

    @JvmStatic fun alpha(color: Long): Float = unpack(color).alpha
    @JvmStatic fun red(color: Long): Float = unpack(color).red
    @JvmStatic fun green(color: Long): Float = unpack(color).green
    @JvmStatic fun blue(color: Long): Float = unpack(color).blue

    /** `Color.toString()` of the packed color */
    @JvmStatic fun asString(color: Long): String = unpack(color).toString()

    /** `Color.box-impl(color)`: the packed color as a compose-ui `Color` object (Java's `new Color2(c)`). */
    @JvmStatic @JvmName("box") fun box(color: Long): Color? = unpack(color)

    /** The packed value of a boxed compose-ui `Color` (Java's `((Color2) c).value`). */
    @JvmStatic fun unbox(color: Any?): Long = (color as Color).packed()

    private fun unpack(color: Long) = Color(color.toULong())
    private fun Color.packed(): Long = value.toLong()

    /** The shadow colour a pile card falls back to (ReaderActionLambda2 kind 1): black. */
    @JvmField val defaultColor: Long = black

    /** `Color(color).takeOrElse { Color(fallback) }`, packed. */
    @JvmStatic
    fun resolve(color: Long, fallback: Long): Long = if (color == Unspecified) fallback else color

    /** The shelf surface card's spine shading (ComposedScreenLambda kind 2): shadow black, glare white, clear. */
    @JvmField val shadowColor: Long = black
    @JvmField val glareColor: Long = white
    @JvmField val clearColor: Long = TRANSPARENT
}
