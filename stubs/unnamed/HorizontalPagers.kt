// adapter: the shrunk build's copy of foundation HorizontalPager (`UiHelpers2.AnimatedPanel`, moved to the copy
// PagerKt.java) as its callers call it -> compose-foundation `HorizontalPager` (its JVM name is mangled: Dp). See stubs/NAMES.md.
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.dp

object HorizontalPagers {
    /**
     * `AnimatedPanel(beyondViewportPageCount, changed, defaultMask, verticalAlignment, pageContent, composer, key,
     * modifier, pageNestedScrollConnection, contentPadding, pageSize, state, flingBehavior, snapPosition,
     * userScrollEnabled)`: [defaultMask] bits are HorizontalPager's parameter positions (2 contentPadding,
     * 3 pageSize, 4 beyondViewportPageCount, 6 verticalAlignment, 7 flingBehavior, 8 userScrollEnabled, 10 key,
     * 11 pageNestedScrollConnection, 12 snapPosition); a set bit or a null takes HorizontalPager's default.
     * pageSpacing and reverseLayout had one value at every call (0.dp, false). [pageContent] is the composable
     * lambda `(PagerScope, page, Composer, changed)`.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun horizontalPager(
        beyondViewportPageCount: Int,
        changed: Int,
        defaultMask: Int,
        verticalAlignment: Alignment.Vertical?,
        pageContent: Any,
        composer: Composer,
        key: Any?,
        modifier: Modifier?,
        pageNestedScrollConnection: NestedScrollConnection?,
        contentPadding: PaddingValues?,
        pageSize: PageSize?,
        state: PagerState,
        flingBehavior: TargetedFlingBehavior?,
        snapPosition: SnapPosition?,
        userScrollEnabled: Boolean,
    ) {
        fun given(bit: Int, value: Any?) = value != null && defaultMask and (1 shl bit) == 0
        // A ComposableLambda is also a Function2, so Kotlin's function-type cast (arity 2) refuses it.
        val content: Function4<PagerScope, Int, Composer, Int, Any?> = (pageContent as? ComposableLambda)
            ?.let { l -> { s: PagerScope, p: Int, c: Composer, ch: Int -> l.invoke(s, p, c, ch) } }
            ?: pageContent as Function4<PagerScope, Int, Composer, Int, Unit>
        val body: @Composable () -> Unit = {
            HorizontalPager(
                state = state,
                modifier = modifier ?: Modifier,
                contentPadding = if (given(2, contentPadding)) contentPadding!! else PaddingValues(0.dp),
                pageSize = if (given(3, pageSize)) pageSize!! else PageSize.Fill,
                beyondViewportPageCount = if (given(4, 0)) beyondViewportPageCount else PagerDefaults.BeyondViewportPageCount,
                verticalAlignment = if (given(6, verticalAlignment)) verticalAlignment!! else Alignment.CenterVertically,
                flingBehavior = if (given(7, flingBehavior)) flingBehavior!! else PagerDefaults.flingBehavior(state = state),
                userScrollEnabled = if (given(8, true)) userScrollEnabled else true,
                key = if (given(10, key)) key as (Int) -> Any else null,
                pageNestedScrollConnection = if (given(11, pageNestedScrollConnection)) pageNestedScrollConnection!!
                else PagerDefaults.pageNestedScrollConnection(state, Orientation.Horizontal),
                snapPosition = if (given(12, snapPosition)) snapPosition!! else SnapPosition.Start,
            ) { page -> content.invoke(this, page, currentComposer, 0) }
        }
        (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
