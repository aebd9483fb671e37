package unnamed

import android.graphics.Bitmap
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State

import androidx.compose.ui.Modifier
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * The tasks of AppUtils2.renderPage (one page of the page viewer), each the suspend block its
 * LaunchedEffect or produceState runs (invoked as (scope, continuation)), and its restart lambda.
 */

/** A suspend block of one receiver, called the way compose calls a `suspend CoroutineScope.() -> Unit`. */
abstract class PageTask<S> : Function2<Any?, Any?, Any?> {
    abstract suspend fun run(scope: S): Any?

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val block: suspend (S) -> Any? = { run(it) }
        return block.startCoroutineUninterceptedOrReturn(scope as S, continuation as Continuation<Any?>)
    }
}

/** renderPage's produceState producer: page [index] of [page] decoded off the main thread (at most 2048 px a side). */
@Suppress("UNUSED_PARAMETER")
class PagePreviewProducer(private val page: PageSource, private val index: Int, continuation: Continuation<*>?) :
    PageTask<ProduceStateScope<Any?>>() {
    override suspend fun run(scope: ProduceStateScope<Any?>): Any? {
        scope.value = withContext(Dispatchers.IO) { runCatching { page.renderPreview(index, 2048, 2048) }.getOrNull() }
        return Unit
    }
}

/**
 * renderPage's crop step: the loaded page of [bitmapState], its borders cut by AppUtils2.cropBorders
 * (cached per page in [cache]) when [autoCrop] is on; the page as loaded otherwise; null while none is loaded.
 */
@Suppress("UNUSED_PARAMETER")
class CropTask(
    private val autoCrop: Boolean,
    private val isRightPage: Boolean?,
    private val bitmapState: State<*>,
    private val index: Int,
    private val cache: MutableMap<Int, AutoCropResult>,
    continuation: Continuation<*>?,
) : PageTask<CoroutineScope>() {
    override suspend fun run(scope: CoroutineScope): Any? {
        val bitmap = bitmapState.value as Bitmap? ?: return null
        if (!autoCrop) return bitmap
        return withContext(Dispatchers.Default) { cropBorders(bitmap, index, isRightPage == true, cache) }
    }
}

/** renderPage's effect: runs [cropJob] and shows its result in [target]. */
@Suppress("UNUSED_PARAMETER")
class BitmapStateSync(
    private val cropJob: Function2<Any?, Any?, Any?>,
    private val target: MutableState<Any?>,
    continuation: Continuation<*>?,
    private val kind: Byte,
) : PageTask<CoroutineScope>() {
    override suspend fun run(scope: CoroutineScope): Any? {
        @Suppress("UNCHECKED_CAST")
        target.value = (cropJob as suspend CoroutineScope.() -> Any?).invoke(scope)
        return Unit
    }
}

/** Recomposes AppUtils2.renderPage with the same arguments (its restart group's update scope). */
class PageRestart(
    private val page: PageSource,
    private val index: Int,
    private val loading: Boolean,
    private val topPadding: Float,
    private val autoCrop: Boolean,
    private val isRightPage: Boolean?,
    private val cropCache: MutableMap<Int, AutoCropResult>,
    private val modifier: Modifier,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        renderPage(page, index, loading, topPadding, autoCrop, isRightPage, cropCache, modifier, composer,
            ChangedFlags.update(changed or 1))
    }
}
