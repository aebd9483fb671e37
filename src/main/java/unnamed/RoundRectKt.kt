package unnamed

import unnamed.statics.co0

// copy of androidx.compose.ui.geometry.RoundRectKt.isSimple (ui-geometry 1.7.6); moved unchanged out of
// SrModelUtils.kt. Stays out of the build.

// True when all four corners share one radius on both axes
fun hasUniformCorners(rect: b84): Boolean {
    val topLeft = rect.e
    val bottomLeft = rect.h
    val bottomRight = rect.g
    val topRight = rect.f
    val radius = co0.b(topLeft)
    return radius == co0.c(topLeft) && co0.b(topLeft) == co0.b(topRight) && co0.b(topLeft) == co0.c(topRight) &&
        co0.b(topLeft) == co0.b(bottomRight) && co0.b(topLeft) == co0.c(bottomRight) &&
        co0.b(topLeft) == co0.b(bottomLeft) && co0.b(topLeft) == co0.c(bottomLeft)
}
