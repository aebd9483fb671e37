/*
 * Forwards a lazyGrid call that carries a defaults bit mask onto foundation's LazyVerticalGrid. An
 * argument whose bit is set, or that is null, gets LazyVerticalGrid's own default.
 */
package unnamed

// adapter: `GridLayouts.lazyGrid(columns, modifier, state, contentPadding, verticalArrangement, horizontalArrangement, flingBehavior,
// userScrollEnabled, content, composer, changed, defaults)` -> foundation `LazyVerticalGrid` (reverseLayout false)

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object GridLayouts {
    /**
     * A set bit of [defaults] (1 modifier, 2 state, 3 contentPadding, 5 verticalArrangement, 6 horizontalArrangement,
     * 7 flingBehavior, 8 userScrollEnabled; bit 0 is the columns, bit 4 reverseLayout) or a null takes LazyVerticalGrid's default.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun lazyGrid(
        columns: GridCells, modifier: Modifier?, state: LazyGridState?, contentPadding: PaddingValues?,
        verticalArrangement: Arrangement.Vertical?, horizontalArrangement: Arrangement.Horizontal?, flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean, content: Function1<LazyGridScope, Unit>, composer: Composer, changed: Int, defaults: Int,
    ) = runComposable(composer) {
        // The changed mask is never read. reverseLayout, which LazyVerticalGrid accepts, is always
        // left false here.
        fun given(bit: Int, value: Any?) = value != null && defaults and (1 shl bit) == 0
        LazyVerticalGrid(
            columns = columns,
            modifier = if (given(1, modifier)) modifier!! else Modifier,
            state = if (given(2, state)) state!! else rememberLazyGridState(),
            contentPadding = if (given(3, contentPadding)) contentPadding!! else PaddingValues(0.dp),
            verticalArrangement = if (given(5, verticalArrangement)) verticalArrangement!! else Arrangement.Top,
            horizontalArrangement = if (given(6, horizontalArrangement)) horizontalArrangement!! else Arrangement.Start,
            flingBehavior = if (given(7, flingBehavior)) flingBehavior!! else ScrollableDefaults.flingBehavior(),
            userScrollEnabled = if (given(8, true)) userScrollEnabled else true,
            content = content,
        )
    }
}
