package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Adapter: `a` is the shrunk build's name for compose-ui's DrawModifierKt: `a` = `drawBehind`,
 * `b` = `drawWithCache`, `c` = `drawWithContent` (the callers' lambdas read DrawScope /
 * CacheDrawScope / ContentDrawScope in that order).
 */
@Suppress("ClassName")
object a {
    @JvmStatic fun a(modifier: Modifier, onDraw: Function1<DrawScope, Unit>): Modifier = modifier.drawBehind(onDraw)
    @JvmStatic fun b(modifier: Modifier, onBuildDrawCache: Function1<CacheDrawScope, DrawResult>): Modifier =
        modifier.drawWithCache(onBuildDrawCache)
    @JvmStatic fun c(modifier: Modifier, onDraw: Function1<ContentDrawScope, Unit>): Modifier = modifier.drawWithContent(onDraw)
}
