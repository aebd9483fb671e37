package unnamed

// adapter: ConstraintsUtil.width/height (DownloadPanelContent), ConstraintsUtils.maxWidth/maxHeight
// (PhotoGridComposable): the bounds of a BoxWithConstraints scope's packed constraints -> compose-ui
// `Constraints.maxWidth`/`maxHeight` (mangled value-class members from Java), as PackedConstraints

object ConstraintsUtil {
    @JvmStatic fun width(packed: Long): Float = PackedConstraints.getMaxWidth(packed).toFloat()
    @JvmStatic fun height(packed: Long): Float = PackedConstraints.getMaxHeight(packed).toFloat()
}

object ConstraintsUtils {
    @JvmStatic fun maxWidth(packed: Long): Float = PackedConstraints.getMaxWidth(packed).toFloat()
    @JvmStatic fun maxHeight(packed: Long): Float = PackedConstraints.getMaxHeight(packed).toFloat()
}

/** `ConstraintsHelper.heightOf(constraints)` (ComposeContentLambda's panel height limit): guess, the max height in px */
object ConstraintsHelper {
    @JvmStatic fun heightOf(packed: Long): Float = PackedConstraints.getMaxHeight(packed).toFloat()
}
