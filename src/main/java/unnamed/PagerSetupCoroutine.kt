/*
 * Starts a PileLayoutJob for a pager gesture inside the given pointer-input scope via
 * Constants.runIn. The constructor only holds captured values and forwards each one to a job
 * parameter. The names differ on the way: topMargin feeds canvasWidth, bottomMargin overscrollX,
 * leftMargin canvasHeight, rightMargin overscrollY, widthState panX, heightState zoom, scaleState
 * panY, pageIndexFlow minY and pageCountFlow maxY.
 */
package unnamed

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableFloatState
import unnamed.statics.Constants
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.pointer.PointerInputScope
import unnamed.PileSet as PagerSettings

class PagerSetupCoroutine(
    private val settings: PagerSettings,
    private val bookInfo: androidx.collection.MutableIntObjectMap<Int>,
    private val topMargin: Float,
    private val bottomMargin: Float,
    private val leftMargin: Float,
    private val rightMargin: Float,
    private val pages: List<ChapterListEntry>,
    private val widthState: MutableFloatState,
    private val heightState: MutableFloatState,
    private val scaleState: MutableFloatState,
    private val pageIndexFlow: IntState,
    private val pageCountFlow: IntState,
    private val loadingState: MutableState<Any?>,
    private val pageLayout: HapticFeedback,
    private val scope: CoroutineScope,
    private val progressState: MutableState<Any?>,
    private val callbacks: androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>,
    private val pageStateHolder: Function1<Any?, Unit>
) {

    /**
     * The parameter scope shadows the class's CoroutineScope property. For that reason this.scope
     * is given to the job, while the pointer-input scope goes to runIn.
     */
    suspend fun run(scope: PointerInputScope) {
        val job = PileLayoutJob(
            pileSet = settings,
            bookInfo = bookInfo,
            canvasWidth = topMargin,
            overscrollX = bottomMargin,
            canvasHeight = leftMargin,
            overscrollY = rightMargin,
            piles = pages,
            panX = widthState,
            zoom = heightState,
            panY = scaleState,
            minY = pageIndexFlow,
            maxY = pageCountFlow,
            highlightRect = loadingState,
            haptic = pageLayout,
            coroutineScope = this.scope,
            pileAction = progressState,
            animTimer = callbacks,
            pileCounter = pageStateHolder
        )
        Constants.runIn(
            scope,
            job
        )
    }
}
