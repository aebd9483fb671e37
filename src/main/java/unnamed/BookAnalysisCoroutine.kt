/*
 * Runs two screen tasks as suspend functions: loading a book from its source, and estimating
 * render memory from cached page sizes, with the result or an error message written into Compose
 * state. A separate helper refits a list held in state to the current bitmap's size.
 * BookAnalysisCoroutine stores its constructor arguments in an array and, when invoked, casts them
 * back by position and picks a worker by kind. The array positions are fixed by the constructors,
 * so changing the order on one side and not the other makes the casts fail at run time.
 */
package unnamed

import androidx.compose.runtime.MutableState

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import androidx.compose.runtime.State
import unnamed.statics.Constants

// runPlaybackLoop (the playback gesture loop) is in BookAnalysisCoroutinePlayback.kt, out of the build.

internal suspend fun loadBookSourceAndReport(
    classicLoaded: MutableState<Boolean>,
    book: MutableState<Any?>,
    chapters: MutableState<Any?>,
    bookPath: MutableState<Any?>,
    context: Context,
    bookId: String,
    nativePath: String,
    chaptersLoading: MutableState<Any?>,
) {
    // Passes every argument through by name and keeps no state of its own; it returns only when
    // the loader's suspend call completes.
    BookDetailScreenLoader.loadBookSource(
        classicLoaded = classicLoaded,
        book = book,
        chapters = chapters,
        bookPath = bookPath,
        context = context,
        bookId = bookId,
        nativePath = nativePath,
        chaptersLoading = chaptersLoading,
    )
}

internal suspend fun updateHighlightsFromBitmap(
    enabled: State<Boolean>,
    firstCount: IntState,
    secondCount: IntState,
    source: MutableState<List<Any?>?>,
    bitmap: MutableState<Bitmap?>,
    firstFlag: MutableState<Boolean>,
    secondFlag: MutableState<Boolean>,
    target: MutableState<List<Any?>?>,
    isResult: Boolean,
) {
    // When the feature is off, or the source list or the bitmap is still null, the function
    // returns without writing target, so target keeps its previous value.
    if (!enabled.value) return
    val value = source.value ?: return
    val image = bitmap.value ?: return
    val fitted = ComposeUtils2.fitToBitmap(
        value,
        image.width,
        image.height,
        firstCount.intValue,
        secondCount.intValue,
        firstFlag.value,
        secondFlag.value,
    )
    // Target is written before the range step because that step reads the fitted list back from
    // state; when isResult is false, the fitted list is the final value.
    target.value = fitted
    if (isResult) {
        val current = target.value
        // The first count comes before the list and the second count after it here, which is a
        // different order from the fitToBitmap call above.
        target.value = ComposeUtils2.applyRange(firstCount.intValue, current, secondCount.intValue)
    }
}

// importAndShowStatus (the colorize model import) is in ColorizeModelImport.kt.

internal suspend fun collectAndCountPages(
    context: Context,
    bookId: String,
    chapters: Set<Int>,
    level: MutableState<Int>,
    isRunning: MutableState<Boolean>,
    estimate: MutableState<MemoryEstimate?>,
    errorText: MutableState<String?>,
    selected: MutableState<Boolean>,
) {
    // The level is read once, so a change made while pages are being collected does not affect
    // this run.
    val intValue = level.value
    val result = BookCacheManager.collectPageSizes(context, bookId, intValue, chapters)
    // The running flag is cleared before the result is checked, so both the failure return and the
    // success path end in the not-running state.
    isRunning.value = false
    if (result == null) {
        // An empty chapter set gets the message asking the user to pick chapters first; a
        // non-empty set that still yields null gets the message that the book has no analyzed
        // chapters.
        errorText.value = if (chapters.isEmpty()) "队列为空——先在「渲染范围」选择章节" else "无法估算：本书没有已分析的章节（先在目录页刷新）"
        return
    }
    // On success the estimate is stored and selected is set, but errorText is left as it was.
    estimate.value = result
    selected.value = true
}

/**
 * The suspend block that SwitchAction launches (written: the tree has no file for the class, only
 * its bodies above): kind 1 loads a book from its source (SwitchAction case 2), kind 4 is the SR
 * render's estimate (case 3). [cont] is always null at the callers.
 */
@Suppress("UNCHECKED_CAST")
class BookAnalysisCoroutine private constructor(private val kind: Int, private val args: Array<Any?>) :
    suspend (CoroutineScope) -> Unit {

    /**
     * Stores the eight values at positions 0 to 7 in the order given, which is the order that kind
     * 1 casts them back in.
     */
    constructor(
        first: MutableState<*>, second: MutableState<*>, third: MutableState<*>, fourth: MutableState<*>,
        context: Context, bookId: String, path: String, fifth: MutableState<*>, cont: kotlin.coroutines.Continuation<*>?, kind: Int,
    ) : this(kind, arrayOf(first, second, third, fourth, context, bookId, path, fifth))

    /**
     * The error state is stored at index 5 and the estimate at index 6; kind 4 swaps them back,
     * because collectAndCountPages takes the estimate before the error text.
     */
    constructor(
        context: Context, bookId: String, chapters: Set<*>, level: MutableState<*>, running: MutableState<*>,
        error: MutableState<*>, estimate: MutableState<*>, selected: MutableState<*>, cont: kotlin.coroutines.Continuation<*>?, kind: Int,
    ) : this(kind, arrayOf(context, bookId, chapters, level, running, error, estimate, selected))

    override suspend fun invoke(scope: CoroutineScope) {
        val a = args
        // Any kind other than 1 or 4 is accepted by the constructors and throws only when the
        // block is invoked.
        when (kind) {
            1 -> loadBookSourceAndReport(
                a[0] as MutableState<Boolean>, a[1] as MutableState<Any?>, a[2] as MutableState<Any?>, a[3] as MutableState<Any?>,
                a[4] as Context, a[5] as String, a[6] as String, a[7] as MutableState<Any?>,
            )
            4 -> collectAndCountPages(
                a[0] as Context, a[1] as String, a[2] as Set<Int>, a[3] as MutableState<Int>, a[4] as MutableState<Boolean>,
                a[6] as MutableState<MemoryEstimate?>, a[5] as MutableState<String?>, a[7] as MutableState<Boolean>,
            )
            else -> throw IllegalArgumentException("BookAnalysisCoroutine kind $kind")
        }
    }
}
