package unnamed

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/*
 * PageBoundaryRenderer's AnimatedPageContent, moved out of PageBoundaryRendererPending.kt (out) so
 * that it could come into the build: the slider's scrub preview (PageThumbnailStrip) shown
 * while [visible] (a page is being scrubbed to): [shown] is that page, [duration] the page count,
 * [pageMap] the thumbnails by page, [onTap] reads the slider's position and [isThemeDark] is true
 * when the book reads right to left (ReaderPagerContent hands it these, as its pageJumpIndicator).
 */
@Composable
fun AnimatedPageContent(
    visible: Boolean,
    shown: Int,
    duration: Int,
    pageMap: Map<Int, Bitmap>,
    onTap: NoArgAction,
    isThemeDark: Boolean,
    modifier: Modifier
) {
    // Entry fades and scales in over 120 ms. Exit only fades, over 100 ms.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(animationSpec = tween(durationMillis = 120)) +
            scaleIn(animationSpec = tween(durationMillis = 120)),
        exit = fadeOut(animationSpec = tween(durationMillis = 100)),
        content = {
            PageThumbnailStrip(shown, duration, pageMap, onTap, isThemeDark).invoke(this, currentComposer, 0)
        }
    )
}
