@file:JvmName("ListUtils")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// ListUtils part: the app's SegmentedTabs composable called with the Composer and its
// $default mask.

/**
 * `segmentedTabs(tabs, selected, modifier, animateTransition, onSelect, composer, changed, defaults)`
 * (ReaderComposeUtils.SummaryPage's tabs): [SegmentedTabs]; a set bit of [defaults] (2 modifier,
 * 3 animateTransition) or a null takes its default.
 */
@Suppress("UNUSED_PARAMETER")
@JvmName("segmentedTabs")
fun <T> listUtilsSegmentedTabs(
    tabs: List<Pair<String, T>>,
    selected: T,
    modifier: Modifier?,
    animateTransition: Boolean?,
    onSelect: (T) -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = runComposable(composer) {
    SegmentedTabs(
        tabs, selected,
        if (modifier != null && defaults and 4 == 0) modifier else Modifier,
        animateTransition != null && defaults and 8 == 0 && animateTransition,
        onSelect,
    )
}
