@file:JvmName("BookCoverUi")
@file:JvmMultifileClass
package unnamed

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier

// BookCoverUi part: one more window-insets modifier of the shrunk holder.

/**
 * `BookCoverUi.applyOuterModifier(m)` (BookmarkSheetContent's outer box, StoryboardPreviewContent's
 * panel): foundation-layout `Modifier.navigationBarsPadding()` (guess: a bottom sheet's content keeps
 * clear of the navigation bar, as `statusBarsPadding` keeps the top bar clear of the status bar).
 */
@JvmName("applyOuterModifier")
fun bookCoverUiApplyOuterModifier(modifier: Modifier): Modifier = modifier.navigationBarsPadding()
