@file:JvmName("BookCoverUi")
@file:JvmMultifileClass
package unnamed

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier

// BookCoverUi part: the panel preview's bottom-panel insets modifier of the shrunk holder.

/**
 * `BookCoverUi.applyPanelModifier(m)` (StoryboardPreviewContent's control panel under the page in
 * portrait): foundation-layout `Modifier.navigationBarsPadding()` (guess: the panel sits at the
 * bottom of the screen, as `applyOuterModifier` keeps the landscape panel clear of the navigation bar).
 */
@JvmName("applyPanelModifier")
fun bookCoverUiApplyPanelModifier(modifier: Modifier): Modifier = modifier.navigationBarsPadding()

/**
 * `BookCoverUi.isFlagSet(state)` (PageActionsLambda kind 20, the spinner beside 下一步): the reader's
 * `PageBoundaryRenderer.isFlagSet`, the same read of a Boolean state.
 */
@JvmName("isFlagSet")
fun bookCoverUiIsFlagSet(state: androidx.compose.runtime.MutableState<Boolean>): Boolean = PageBoundaryRenderer.isFlagSet(state)
