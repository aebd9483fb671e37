package unnamed

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableFloatState as FloatAnimation
import unnamed.statics.Constants

class PagerSetupCoroutine(
    private val settings: PagerSettings,
    private val bookInfo: BookInfo,
    private val topMargin: Float,
    private val bottomMargin: Float,
    private val leftMargin: Float,
    private val rightMargin: Float,
    private val pages: List<Any?>,
    private val widthState: FloatAnimation,
    private val heightState: FloatAnimation,
    private val scaleState: FloatAnimation,
    private val pageIndexFlow: IntState,
    private val pageCountFlow: IntState,
    private val loadingState: MutableState<Any?>,
    private val pageLayout: Density2,
    private val scope: CoroutineScope,
    private val progressState: MutableState<Any?>,
    private val callbacks: AnimatableValueState,
    private val pageStateHolder: Function1<Any?, Unit>
) {

    suspend fun run(scope: ReceiverScope) {
        // The job gets the constructor's scope, not the receiver passed to run, which only hosts
        // the job through runIn.
        val job = PileLayoutJob(
            settings = settings,
            bookInfo = bookInfo,
            topMargin = topMargin,
            bottomMargin = bottomMargin,
            leftMargin = leftMargin,
            rightMargin = rightMargin,
            pages = pages,
            widthState = widthState,
            heightState = heightState,
            scaleState = scaleState,
            pageIndexFlow = pageIndexFlow,
            pageCountFlow = pageCountFlow,
            loadingState = loadingState,
            pageLayout = pageLayout,
            scope = this.scope,
            progressState = progressState,
            callbacks = callbacks,
            pageStateHolder = pageStateHolder
        )
        // The job runs inside the given receiver scope, and run returns whatever runIn does.
        Constants.runIn(
            scope,
            job
        )
    }
}
