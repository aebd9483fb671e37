@file:JvmName("SrModelUtils")
@file:JvmMultifileClass
package unnamed

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

// SrModelUtils (library part): compose-foundation LazyColumn and compose-runtime collectAsState as the shrunk
// build calls them from Java (the caller's composer, then its changed flags and default mask). Their copies
// (verticalLazyList in LazyDslKt.kt, collectState/collectStateFlow in SnapshotFlowKt.kt) stay out. See stubs/NAMES.md.

/**
 * `lazyColumn(modifier, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior,
 * userScrollEnabled, content, composer, changed, defaults)`: LazyColumn (reverseLayout was false at every call);
 * a set bit of [defaults] (0 modifier, 1 state, 2 contentPadding, 4 verticalArrangement, 5 horizontalAlignment,
 * 6 flingBehavior, 7 userScrollEnabled) or a null takes LazyColumn's default.
 */
@Suppress("UNUSED_PARAMETER")
fun lazyColumn(
    modifier: Modifier?,
    state: LazyListState?,
    contentPadding: PaddingValues?,
    verticalArrangement: Arrangement.Vertical?,
    horizontalAlignment: Alignment.Horizontal?,
    flingBehavior: FlingBehavior?,
    userScrollEnabled: Boolean,
    content: (LazyListScope) -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    fun given(bit: Int, value: Any?) = value != null && defaults and (1 shl bit) == 0
    runComposable(composer) {
        LazyColumn(
            modifier = if (given(0, modifier)) modifier!! else Modifier,
            state = if (given(1, state)) state!! else rememberLazyListState(),
            contentPadding = if (given(2, contentPadding)) contentPadding!! else PaddingValues(0.dp),
            verticalArrangement = if (given(4, verticalArrangement)) verticalArrangement!! else Arrangement.Top,
            horizontalAlignment = if (given(5, horizontalAlignment)) horizontalAlignment!! else Alignment.Start,
            flingBehavior = if (given(6, flingBehavior)) flingBehavior!! else ScrollableDefaults.flingBehavior(),
            userScrollEnabled = if (given(7, true)) userScrollEnabled else true,
            content = content,
        )
    }
}

/** `modelPicker(...)` (DeferredContentLambda, LoadingStateContent): the same LazyColumn call under another name. */
fun modelPicker(
    modifier: Modifier?,
    state: LazyListState?,
    contentPadding: PaddingValues?,
    verticalArrangement: Arrangement.Vertical?,
    horizontalAlignment: Alignment.Horizontal?,
    flingBehavior: FlingBehavior?,
    userScrollEnabled: Boolean,
    content: (LazyListScope) -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = lazyColumn(modifier, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled, content, composer, changed, defaults)

/**
 * `modelPanel(modifier, state, contentPadding, horizontalArrangement, verticalAlignment, flingBehavior,
 * userScrollEnabled, content, composer, changed, defaults)`: LazyRow (its copy `horizontalLazyList` in LazyDslKt.kt),
 * the mask bits as in [lazyColumn].
 */
@Suppress("UNUSED_PARAMETER")
fun modelPanel(
    modifier: Modifier?,
    state: LazyListState?,
    contentPadding: PaddingValues?,
    horizontalArrangement: Arrangement.Horizontal?,
    verticalAlignment: Alignment.Vertical?,
    flingBehavior: FlingBehavior?,
    userScrollEnabled: Boolean,
    content: (LazyListScope) -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    fun given(bit: Int, value: Any?) = value != null && defaults and (1 shl bit) == 0
    runComposable(composer) {
        LazyRow(
            modifier = if (given(0, modifier)) modifier!! else Modifier,
            state = if (given(1, state)) state!! else rememberLazyListState(),
            contentPadding = if (given(2, contentPadding)) contentPadding!! else PaddingValues(0.dp),
            horizontalArrangement = if (given(4, horizontalArrangement)) horizontalArrangement!! else Arrangement.Start,
            verticalAlignment = if (given(5, verticalAlignment)) verticalAlignment!! else Alignment.Top,
            flingBehavior = if (given(6, flingBehavior)) flingBehavior!! else ScrollableDefaults.flingBehavior(),
            userScrollEnabled = if (given(7, true)) userScrollEnabled else true,
            content = content,
        )
    }
}

/** `collectAsState(stateFlow, composer)`: StateFlow.collectAsState(), held as the MutableState produceState made. */
@Suppress("UNCHECKED_CAST")
fun collectAsState(flow: StateFlow<*>, composer: Composer): MutableState<Any?> =
    runComposable(composer) { (flow as StateFlow<Any?>).collectAsState() } as MutableState<Any?>

/** `collectAsStateWithInitial(flow, initial, composer, changed, defaults)`: Flow.collectAsState(initial) (default context). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun collectAsStateWithInitial(flow: Flow<*>, initial: Any?, composer: Composer, changed: Int, defaults: Int): MutableState<Any?> =
    runComposable(composer) { (flow as Flow<Any?>).collectAsState(initial) } as MutableState<Any?>
