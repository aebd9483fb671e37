package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer

/**
 * The reader top bar's overflow menu (更多, BookmarkToolbar's DropdownMenu content; its own class did
 * not survive), with the 45 values the bar hands it in the bar's order. Written so far: its 自动播放
 * item (the label is ComposeSlotRenderer kind 12), which closes the menu and switches auto-play
 * (J32), the Boolean state in the [menuState] slot (guess: the first state after the menu's own
 * expanded flag that none of the bar's other actions takes). Its other items (labels in
 * ComposeSlotRenderer kinds 10, 11, 13-16, 24: cover, spread adjust, chapter cache, note, ZIP
 * diagnostics) are not written yet.
 */
class ReaderMenuContent(
    @Suppress("UNUSED_PARAMETER") repository: Any?,
    @Suppress("UNUSED_PARAMETER") context: Any?,
    @Suppress("UNUSED_PARAMETER") label: Any?,
    @Suppress("UNUSED_PARAMETER") database: Any?,
    @Suppress("UNUSED_PARAMETER") highlighted: Any?,
    @Suppress("UNUSED_PARAMETER") book: Any?,
    @Suppress("UNUSED_PARAMETER") shape: Any?,
    @Suppress("UNUSED_PARAMETER") navigator: Any?,
    @Suppress("UNUSED_PARAMETER") enabled: Any?,
    @Suppress("UNUSED_PARAMETER") bookmarked: Any?,
    @Suppress("UNUSED_PARAMETER") expanded: Any?,
    @Suppress("UNUSED_PARAMETER") visible: Any?,
    @Suppress("UNUSED_PARAMETER") loadingState: Any?,
    private val menuExpandedState: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") reviewState: Any?,
    private val menuState: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") flagState: Any?,
    @Suppress("UNUSED_PARAMETER") sortState: Any?,
    @Suppress("UNUSED_PARAMETER") favoriteState: Any?,
    @Suppress("UNUSED_PARAMETER") filterState: Any?,
    @Suppress("UNUSED_PARAMETER") tagState: Any?,
    @Suppress("UNUSED_PARAMETER") searchState: Any?,
    @Suppress("UNUSED_PARAMETER") sortOrderState: Any?,
    @Suppress("UNUSED_PARAMETER") viewState: Any?,
    @Suppress("UNUSED_PARAMETER") scrollPosState: Any?,
    @Suppress("UNUSED_PARAMETER") offsetState: Any?,
    @Suppress("UNUSED_PARAMETER") progressState: Any?,
    @Suppress("UNUSED_PARAMETER") pageState: Any?,
    @Suppress("UNUSED_PARAMETER") limitState: Any?,
    @Suppress("UNUSED_PARAMETER") countFlag: Any?,
    @Suppress("UNUSED_PARAMETER") indexState: Any?,
    @Suppress("UNUSED_PARAMETER") anchorState: Any?,
    @Suppress("UNUSED_PARAMETER") listState: Any?,
    @Suppress("UNUSED_PARAMETER") sizeState: Any?,
    @Suppress("UNUSED_PARAMETER") countState: Any?,
    @Suppress("UNUSED_PARAMETER") pendingState: Any?,
    @Suppress("UNUSED_PARAMETER") errorState: Any?,
    @Suppress("UNUSED_PARAMETER") pressState: Any?,
    @Suppress("UNUSED_PARAMETER") hoverState: Any?,
    @Suppress("UNUSED_PARAMETER") titleFontState: Any?,
    @Suppress("UNUSED_PARAMETER") lockState: Any?,
    @Suppress("UNUSED_PARAMETER") themeState: Any?,
    @Suppress("UNUSED_PARAMETER") widthState: Any?,
    @Suppress("UNUSED_PARAMETER") heightState: Any?,
    @Suppress("UNUSED_PARAMETER") paddingState: Any?,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = runComposable(composer) {
        DropdownMenuItem(
            text = { ComposeSlotRenderer(12).invoke(currentComposer, 0) },
            onClick = {
                menuExpandedState.value = false
                menuState.value = menuState.value != true
            },
        )
    }
}
