/*
 * Packs many unrelated click handlers into one no-argument function. Each public constructor fixes
 * a kind byte and stores its arguments in three MutableState slots plus four untyped slots. invoke
 * casts those slots back by kind before acting. Several kinds set stateA to false, adjust other
 * states and then either call a helper directly or launch a task in the given scope, so invoke
 * returns Unit before that work finishes. A constructor and its branch must agree on slot order; a
 * mismatch surfaces only as a ClassCastException when the action runs.
 */
package unnamed

import android.content.Context
import android.os.SystemClock
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import androidx.compose.runtime.MutableFloatState
import unnamed.FilterChoice as BookFilter

// UI click actions sharing one class; kind selects the action and how the
// untyped slots are read.
class UiActionRunnable private constructor(
    private val kind:   Byte,
    private val stateA: MutableState<Any?>,
    private val stateB: MutableState<Any?>,
    private val stateC: MutableState<Any?>,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
) : () -> Any? {

    /**
     * Kind 8 stores scope, onDone, context and extraState as first to fourth.
     */
    constructor(
        scope: CoroutineScope,
        stateA: MutableState<Any?>,
        stateB: MutableState<Any?>,
        onDone: () -> Any?,
        context: Context,
        stateC: MutableState<Any?>,
        extraState: MutableState<Any?>,
    ) : this(8, stateA, stateB, stateC, scope, onDone, context, extraState)

    /**
     * Kind 2 stores scope, resultState, loadingState and context as first to fourth.
     */
    constructor(
        scope: CoroutineScope,
        stateA: MutableState<Any?>,
        stateB: MutableState<Any?>,
        stateC: MutableState<Any?>,
        resultState: MutableState<Any?>,
        loadingState: MutableState<Any?>,
        context: Context,
    ) : this(2, stateA, stateB, stateC, scope, resultState, loadingState, context)

    /**
     * Kind 1 stores path first, ahead of scope, unlike the other scope-taking kinds.
     */
    constructor(
        scope: CoroutineScope,
        stateA: MutableState<Any?>,
        stateB: MutableState<Any?>,
        stateC: MutableState<Any?>,
        counter: Counter,
        context: Context,
        path: String,
    ) : this(1, stateA, stateB, stateC, path, scope, context, counter)

    /**
     * Kind 9 stores scope, context, name and extraState as first to fourth.
     */
    constructor(
        scope: CoroutineScope,
        stateA: MutableState<Any?>,
        context: Context,
        name: String,
        stateB: MutableState<Any?>,
        stateC: MutableState<Any?>,
        extraState: MutableState<Any?>,
    ) : this(9, stateA, stateB, stateC, scope, context, name, extraState)

    /**
     * Kind 0 stores the updater first and the three float states after it; thirdValue ends up in
     * the fourth slot.
     */
    constructor(
        updater: ValueUpdater,
        firstValue: MutableFloatState,
        secondValue: MutableFloatState,
        stateA: MutableState<Any?>,
        stateB: MutableState<Any?>,
        stateC: MutableState<Any?>,
        thirdValue: MutableFloatState,
    ) : this(0, stateA, stateB, stateC, updater, firstValue, secondValue, thirdValue)

    /**
     * Kind 7 keeps fallbackSource first; it is used only when the chapter list gives no entry.
     */
    constructor(
        stateA: MutableState<Any?>,
        fallbackSource: BookSource,
        scope: CoroutineScope,
        stateB: MutableState<Any?>,
        stateC: MutableState<Any?>,
        progressState: MutableState<Any?>,
        context: Context,
    ) : this(7, stateA, stateB, stateC, fallbackSource, scope, progressState, context)

    /**
     * Kind 5 stores context first and counter second, with extraState and otherState third and
     * fourth.
     */
    constructor(
        stateA: MutableState<Any?>,
        stateB: MutableState<Any?>,
        stateC: MutableState<Any?>,
        extraState: MutableState<Any?>,
        otherState: MutableState<Any?>,
        counter: Counter,
        context: Context,
    ) : this(5, stateA, stateB, stateC, context, counter, extraState, otherState)

    /**
     * This generic constructor serves caller-chosen kinds (3, 4 and 6 in invoke), and the caller
     * must order first to fourth to match that branch's casts.
     */
    constructor(
        stateA: MutableState<Any?>,
        stateB: MutableState<Any?>,
        stateC: MutableState<Any?>,
        first: Any?,
        secondState: MutableState<Any?>,
        thirdState: MutableState<Any?>,
        fourthState: MutableState<Any?>,
        kind: Byte,
    ) : this(kind, stateA, stateB, stateC, first, secondState, thirdState, fourthState)

    /**
     * Kind 10 has no case of its own and is handled by the else branch, which any unlisted kind
     * also reaches.
     */
    constructor(
        context: Context,
        key: String,
        ids: Set<*>,
        stateA: MutableState<Any?>,
        bookState: State<Any?>,
        stateB: MutableState<Any?>,
        stateC: MutableState<Any?>,
    ) : this(10, stateA, stateB, stateC, context, key, ids, bookState)

    override operator fun invoke(): Any? {
        // Every branch returns this Unit.
        val result: Any? = Unit
        when (kind) {
            // For example, 3.46 becomes 34.6, rounds to 35 and gives about 3.5, while 12.3 clamps
            // to 10.0 and 0.4 to 1.0. The three text states are cast to non-null String, so a null
            // in any of them throws.
            0 -> {
                val updater = first as ValueUpdater
                val firstValue = second as MutableFloatState
                val secondValue = third as MutableFloatState
                val thirdValue = fourth as MutableFloatState
                // Round to one decimal and keep within 1..10.
                updater.update(
                    ((firstValue.value / 0.1f).roundToInt() * 0.1f).coerceIn(1.0f, 10.0f),
                    ((secondValue.value / 0.1f).roundToInt() * 0.1f).coerceIn(1.0f, 10.0f),
                    (stateA.value as String),
                    (stateB.value as String),
                    (stateC.value as String),
                    ((thirdValue.value / 0.1f).roundToInt() * 0.1f).coerceIn(1.0f, 10.0f),
                )
                return result
            }

            // The path leaves PendingItems synchronously, before the reload coroutine starts.
            1 -> {
                val path = first as String
                val scope = second as CoroutineScope
                val context = third as Context
                val counter = fourth as Counter
                stateA.value = false
                PendingItems.remove(path)
                scope.launch {
                    ReloadTask(context, stateB, stateC, counter, 4).run()
                }
                return result
            }

            // The query is the trimmed text, or the filter's name if the text is blank, or an
            // empty string if there is no filter. For example, "  " with no filter gives "".
            2 -> {
                val scope = first as CoroutineScope
                @Suppress("UNCHECKED_CAST")
                val resultState = second as MutableState<Any?>
                @Suppress("UNCHECKED_CAST")
                val loadingState = third as MutableState<Any?>
                val context = fourth as Context
                var s = (stateA.value as String).trim()
                if (s.isBlank()) {
                    val filter = stateB.value as BookFilter?
                    val name = filter?.name
                    s = name ?: ""
                }
                // stateC is set before either path, and the same state is passed to LookupTask.
                stateC.value = s
                // With an active session the result is filled directly. Otherwise the old result
                // is cleared and loadingState set to true before the lookup is launched.
                if (ActiveSession.current != null) {
                    PageRenderer.fillResult(resultState, s)
                } else {
                    resultState.value = null
                    loadingState.value = true
                    scope.launch {
                        LookupTask(context, loadingState, stateC, resultState).run()
                    }
                }
                return result
            }

            // The three main states travel together as a ShareScanner2; the untyped slots are
            // passed in stored order.
            3 -> {
                PageRenderer.runTask(
                    first as CoroutineScope,
                    second as MutableState<*>,
                    third as MutableState<*>,
                    fourth as MutableState<*>,
                    ShareScanner2(stateA, stateB, stateC)
                )
                return result
            }

            4 -> {
                Dialogs.applySelection(
                    stateA,
                    stateB,
                    stateC,
                    (first as Counter),
                    second as MutableState<*>,
                    third as MutableState<*>,
                    fourth as MutableState<*>
                )
                return result
            }

            // The slots are passed in a different order from how they are stored: third, fourth,
            // counter and then context last.
            5 -> {
                Dialogs.saveSelection(
                    stateA,
                    stateB,
                    stateC,
                    third as MutableState<*>,
                    fourth as MutableState<*>,
                    (second as Counter),
                    first as Context
                )
                return result
            }

            // stateA and stateB are both cleared before the page is mapped.
            6 -> {
                val positionState = first as State<*>
                val currentPage = second as Counter
                val targetPage = third as Counter
                @Suppress("UNCHECKED_CAST")
                val readyState = fourth as MutableState<Any?>
                stateA.value = false
                stateB.value = false
                val value = stateC.value as PageSource?
                val ab = value as? SpreadRenderer
                val value1 = positionState.value as PagePosition?
                val h = value1?.index ?: currentPage.value
                // Only a SpreadRenderer maps pages; any other source, or none, gives 0. A negative
                // mapping also falls to 0, so a pageIndexOf result of -1 sets targetPage to 0.
                val index = if (ab != null) ab.pageIndexOf(h) else 0
                targetPage.value = if (index >= 0) index else 0
                // readyState is set last, after targetPage already holds its final value.
                readyState.value = true
                return result
            }

            7 -> {
                var source = first as BookSource
                val scope = second as CoroutineScope
                @Suppress("UNCHECKED_CAST")
                val progressState = third as MutableState<Any?>
                val context = fourth as Context
                // The chapter list's entry source, when present, replaces the fallback source.
                stateA.value = false
                val value = stateB.value as ChapterList?
                if (value != null) {
                    val entry = value.entry
                    if (entry != null) {
                        source = entry.source
                    }
                }
                val url = SourceUrls.resolve(source)
                // Unsupported URLs end the action with only stateA changed.
                if (UrlChecker.isSupported(url)) {
                    // Any job still stored in stateC is cancelled before the new one replaces it,
                    // so at most one download launched here is tracked at a time.
                    val runningJob = stateC.value as Job?
                    runningJob?.cancel()
                    progressState.value = BookCacheManager2(null)
                    // The start time is taken before the launch and handed to the task.
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    stateC.value = scope.launch {
                        DownloadTask(url, context, elapsedRealtime, progressState).run()
                    }
                }
                return result
            }

            8 -> {
                val scope = first as CoroutineScope
                @Suppress("UNCHECKED_CAST")
                val onDone = second as () -> Any?
                val context = third as Context
                @Suppress("UNCHECKED_CAST")
                val extraState = fourth as MutableState<Any?>
                // stateA goes to true and stateB to null before the launch, and ImportTask
                // receives these same states.
                stateA.value = true
                stateB.value = null
                scope.launch {
                    ImportTask(onDone, context, stateA, stateB, stateC, extraState, 3).run()
                }
                return result
            }

            9 -> {
                val scope = first as CoroutineScope
                val context = second as Context
                val name = third as String
                @Suppress("UNCHECKED_CAST")
                val extraState = fourth as MutableState<Any?>
                // stateA is cleared before the export coroutine starts.
                stateA.value = false
                scope.launch {
                    ExportTask(context, name, stateB, stateC, extraState).run()
                }
                return result
            }

            else -> {
                val context = first as Context
                val key = second as String
                val ids = third as Set<*>
                val bookState = fourth as State<*>
                stateA.value = false
                // The title is displayTitle unless it is blank, then title, and an empty string
                // when there is no book. For example, a blank displayTitle with title "X" gives
                // "X".
                val value = bookState.value as BookEntity?
                val x = if (value != null) {
                    var x: String? = value.displayTitle
                    if (value.displayTitle.isBlank()) {
                        x = value.title
                    }
                    x ?: ""
                } else {
                    ""
                }
                // stateB must hold a non-null String and stateC a Number, which is truncated to
                // Int.
                BookCacheManager.export(
                    context,
                    key,
                    x,
                    stateB.value as String,
                    (stateC.value as Number).toInt(),
                    ids
                )
                return result
            }
        }
    }
}
