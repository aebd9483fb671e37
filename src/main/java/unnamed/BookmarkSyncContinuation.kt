/*
 * Packages the arguments for one renderBoundaryPage call as a suspend block that can be handed to
 * a coroutine launcher. Nothing is computed at construction, so each state's value is read only
 * when the block runs. Its single method passes the captured values straight through in a fixed
 * order.
 */
package unnamed

import unnamed.AnyMutableState as MutableState
import androidx.compose.runtime.MutableIntState

import android.content.Context
import android.view.View
import kotlinx.coroutines.CoroutineScope

/**
 * The call below takes the arguments in a different order from the fields here: pageIndex,
 * layoutSource and fullScreen come first here but last in renderBoundaryPage's list, so adding or
 * reordering a parameter must be matched in both places.
 */
class BookmarkSyncContinuation(
    val pageIndex: Int,
    val layoutSource: PageSource,
    val fullScreen: Boolean,
    val settingsMap: Map<*, *>,
    val contentView: View,
    val stateA: MutableState,
    val stateB: MutableState,
    val context: Context,
    val compact: Boolean,
    val stateC: MutableState,
    val stateD: MutableState,
    val stateE: MutableState,
    val stateF: MutableState,
    val stateG: MutableState,
    val stateH: MutableState,
    val stateI: MutableState,
    val stateJ: MutableState,
    val chapterProvider: ChapterProvider,
    val scope: CoroutineScope,
    val stateK: MutableState,
    val intStateA: IntState,
    val intStateB: MutableIntState,
    val stateL: MutableState,
    val stateM: MutableState,
    val stateN: MutableState
) : suspend (CoroutineScope) -> Unit {
    /**
     * The coroutineScope the block receives is ignored; renderBoundaryPage gets the scope captured
     * at construction instead.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        renderBoundaryPage(
            settingsMap,
            contentView,
            stateA,
            stateB,
            context,
            compact,
            stateC,
            stateD,
            stateE,
            stateF,
            stateG,
            stateH,
            stateI,
            stateJ,
            chapterProvider,
            scope,
            stateK,
            intStateA,
            intStateB,
            stateL,
            stateM,
            stateN,
            pageIndex,
            layoutSource,
            fullScreen
        )
    }
}
