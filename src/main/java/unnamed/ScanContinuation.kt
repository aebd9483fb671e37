/*
 * Runs one of two coroutine bodies over a shared set of Compose states, and variant picks which
 * one. The gesture body takes the PointerInputScope given to create, reads the touch slop and
 * suspends in GestureScopes.awaitGesture with a GestureLambda built from the captured states. The
 * detection body runs only when the enabled and ready flags are both true. It picks a document and
 * a bounded page index, clears the earlier outputs, sets the status text, may render a page
 * bitmap, and then runs InnerPdf on the background dispatcher through withContext. Calls go
 * invoke, then create for a fresh copy, then invokeSuspend; each body suspends at most once, after
 * setting resumed, and ends with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.jvm.internal.Ref
import androidx.compose.ui.input.pointer.PointerInputScope
import unnamed.AnyMutableState as MutableState
import androidx.compose.runtime.State

import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlin.Unit as UnitResult
import unnamed.statics.MathUtils
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.StateObject
import unnamed.AnySnapshotState as SnapshotMutableState

/**
 * Two suspend lambdas share this class: [variant] 0 runs the gesture handling,
 * any other value runs the detection pass.
 */
class ScanContinuation : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Set to true just before the single suspension point. On re-entry the body only rethrows a
     * failed result and returns Unit, so no work is repeated.
     */
    @JvmField
    var resumed: Boolean = false
    /**
     * Set only by the constructors: 0 by the gesture constructor, 1 by the detection constructor.
     * Every when in create and invokeSuspend branches on it.
     */
    @JvmField
    val variant: Byte
    /**
     * Holds the ViewerState in variant 0. In variant 1 it holds the fallback page count, used when
     * the page count is 0 or less.
     */
    @JvmField
    val viewerOrFallbackCount: Any?
    @JvmField
    val enabledState: MutableState
    /**
     * In variant 1 this is the requested page, which is bounded to the page count before use.
     */
    @JvmField
    val indexState: IntState
    /**
     * The detection body resets this to 0 before starting a pass.
     */
    @JvmField
    val progressState: IntState
    /**
     * Together with enabledState, this must hold true for the detection body to do anything.
     */
    @JvmField
    val readyState: MutableState
    /**
     * Holds the ImageSource in variant 0. In variant 1 it holds a state whose value is a nullable
     * PageRenderer.
     */
    @JvmField
    val storeOrRenderer: Any?
    @JvmField
    val documentState: MutableState
    /**
     * Holds a CoroutineScope in variant 0 and an Android Context in variant 1.
     */
    @JvmField
    val contextOrScope: Any?
    @JvmField
    val fallbackDocumentState: MutableState
    /**
     * Snapshot state in variant 0 and MutableIntState in variant 1. Each variant casts it back to
     * its own type.
     */
    @JvmField
    val primaryNumber: StateObject
    @JvmField
    val secondaryNumber: StateObject
    @JvmField
    val extraState: MutableState
    @JvmField
    val resultState: MutableState
    @JvmField
    val itemsState: MutableState
    @JvmField
    val selectionState: MutableState
    @JvmField
    val errorState: MutableState
    @JvmField
    val statusState: MutableState
    /**
     * Variant 0 keeps the PointerInputScope receiver given to create. The other variant keeps the
     * page-count state. Variant 0 clears it before it suspends.
     */
    @JvmField
    var receiverOrPageCount: Any? = null

    constructor(
        enabledState: MutableState,
        readyState: MutableState,
        documentState: MutableState,
        fallbackDocumentState: MutableState,
        pageCount: MutableIntState,
        fallbackCount: MutableIntState,
        indexState: MutableIntState,
        resultState: MutableState,
        itemsState: MutableState,
        selectionState: MutableState,
        progressState: MutableIntState,
        errorState: MutableState,
        statusState: MutableState,
        rendererState: MutableState,
        context: Context,
        primaryNumber: MutableIntState,
        secondaryNumber: MutableIntState,
        extraState: MutableState,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        variant = 1
        this.enabledState = enabledState
        this.readyState = readyState
        this.documentState = documentState
        this.fallbackDocumentState = fallbackDocumentState
        // Each slot is reused per variant, and create and invokeSuspend cast it back by variant. A
        // value stored in the wrong slot therefore fails with a ClassCastException there.
        receiverOrPageCount = pageCount
        viewerOrFallbackCount = fallbackCount
        this.indexState = indexState
        this.resultState = resultState
        this.itemsState = itemsState
        this.selectionState = selectionState
        this.progressState = progressState
        this.errorState = errorState
        this.statusState = statusState
        storeOrRenderer = rendererState
        contextOrScope = context
        this.primaryNumber = primaryNumber as StateObject
        this.secondaryNumber = secondaryNumber as StateObject
        this.extraState = extraState
    }

    constructor(
        viewer: ViewerState,
        enabledState: MutableState,
        indexState: MutableIntState,
        progressState: MutableIntState,
        readyState: MutableState,
        source: ImageSource,
        documentState: MutableState,
        scope: CoroutineScope,
        fallbackDocumentState: MutableState,
        primaryNumber: SnapshotMutableState,
        secondaryNumber: SnapshotMutableState,
        extraState: SnapshotMutableState,
        resultState: MutableState,
        itemsState: MutableState,
        selectionState: MutableState,
        errorState: MutableState,
        statusState: MutableState,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        variant = 0
        viewerOrFallbackCount = viewer
        this.enabledState = enabledState
        this.indexState = indexState
        this.progressState = progressState
        this.readyState = readyState
        storeOrRenderer = source
        this.documentState = documentState
        contextOrScope = scope
        this.fallbackDocumentState = fallbackDocumentState
        this.primaryNumber = primaryNumber
        this.secondaryNumber = secondaryNumber
        this.extraState = extraState
        this.resultState = resultState
        this.itemsState = itemsState
        this.selectionState = selectionState
        this.errorState = errorState
        this.statusState = statusState
    }

    /**
     * Builds a fresh copy with the same captured states and the given completion, so the template
     * object is never itself resumed.
     */
    override fun create(value: Any?, anyCompletion: Continuation<*>): Continuation<UnitResult> {
        val completion = anyCompletion as Continuation<Any?>?
        val variant = this.variant
        val secondaryNumber = this.secondaryNumber
        val primaryNumber = this.primaryNumber
        val contextOrScope = this.contextOrScope
        val storeOrRenderer = this.storeOrRenderer
        val progressState = this.progressState
        val indexState = this.indexState
        val viewerOrFallbackCount = this.viewerOrFallbackCount
        when (variant.toInt()) {
            0 -> {
                val viewer = viewerOrFallbackCount as ViewerState
                val index = indexState as MutableIntState
                val progress = progressState as MutableIntState
                val source = storeOrRenderer as ImageSource
                val scope = contextOrScope as CoroutineScope
                val first = primaryNumber as SnapshotMutableState
                val second = secondaryNumber as SnapshotMutableState
                val extra = this.extraState as SnapshotMutableState
                val errorState = this.errorState
                val statusState = this.statusState
                val continuation = ScanContinuation(
                    viewer, enabledState, index, progress, readyState, source, documentState, scope,
                    fallbackDocumentState, first, second, extra, resultState, itemsState, selectionState,
                    errorState, statusState, completion
                )
                // Only the gesture copy keeps the receiver. The detection branch ignores value and
                // carries the page-count state over instead.
                continuation.receiverOrPageCount = value
                return continuation
            }
            else -> {
                val pageCount = this.receiverOrPageCount as MutableIntState
                val fallbackCount = viewerOrFallbackCount as MutableIntState
                val index = indexState as MutableIntState
                val progress = progressState as MutableIntState
                val renderer = storeOrRenderer as MutableState
                val context = contextOrScope as Context
                val first = primaryNumber as MutableIntState
                val second = secondaryNumber as MutableIntState
                val extra = this.extraState
                return ScanContinuation(
                    enabledState, readyState, documentState, fallbackDocumentState, pageCount, fallbackCount,
                    index, resultState, itemsState, selectionState, progress, this.errorState, this.statusState,
                    renderer, context, first, second, extra, completion
                )
            }
        }
    }

    /**
     * Creates the copy and starts its body at once with a successful Unit result.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val variant = this.variant
        val unit = UnitResult
        when (variant.toInt()) {
            0 -> return (create(value as PointerInputScope?, completion as Continuation<*>) as ScanContinuation).invokeSuspend(Result.success(unit))
            else -> return (create(value as CoroutineScope?, completion as Continuation<*>) as ScanContinuation).invokeSuspend(Result.success(unit))
        }
    }

    public override fun invokeSuspend(resumeResult: Result<Any?>): Any? {
        val result: Any? = resumeResult.value
        val variant = this.variant
        val secondaryNumber = this.secondaryNumber
        val primaryNumber = this.primaryNumber
        val contextOrScope = this.contextOrScope
        val storeOrRenderer = this.storeOrRenderer
        val indexState = this.indexState
        val viewerOrFallbackCount = this.viewerOrFallbackCount
        // Holds the suspension marker, and results are compared to it by identity. At the end it
        // is overwritten with Unit as the return value.
        var suspended: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
        val unit = UnitResult
        val progressState = this.progressState
        // Stays null unless the detection body renders a page, so InnerPdf may receive null.
        var bitmap: Bitmap? = null
        when (variant.toInt()) {
            0 -> {
                val scope = receiverOrPageCount as PointerInputScope?
                val resumed = this.resumed
                if (resumed) {
                    if (!resumed) {
                        Exceptions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    // The receiver must be non-null here; a null receiver from create throws at
                    // the !! operator.
                    val touchSlop = PointerNodes.nodeOf(scope!!).viewConfiguration.getTouchSlop()
                    // Mutable holders are passed to GestureLambda by reference, so any update it
                    // makes is kept in these objects. lastTime starts at 0.
                    val startTime = LongHolder()
                    val lastTime = LongHolder()
                    lastTime.value = 0L
                    val moved = Ref.BooleanRef()
                    val viewer = viewerOrFallbackCount as ViewerState
                    val index = indexState as MutableIntState
                    val progress = progressState as MutableIntState
                    val source = storeOrRenderer as ImageSource
                    val coroutineScope = contextOrScope as CoroutineScope
                    val first = primaryNumber as SnapshotMutableState
                    val second = secondaryNumber as SnapshotMutableState
                    val extra = this.extraState as SnapshotMutableState
                    val statusState = this.statusState
                    val enabledState = this.enabledState
                    val readyState = this.readyState
                    val documentState = this.documentState
                    val fallbackDocumentState = this.fallbackDocumentState
                    val resultState = this.resultState
                    val itemsState = this.itemsState
                    val selectionState = this.selectionState
                    val errorState = this.errorState
                    val gesture = GestureLambda(
                        viewer, enabledState, index, progress, moved, readyState, source, documentState,
                        startTime, lastTime, coroutineScope, fallbackDocumentState, first, second, extra,
                        touchSlop, resultState, itemsState, selectionState, errorState, statusState, null
                    )
                    // The receiver is dropped before suspending, so this continuation does not
                    // keep the scope. resumed is set first so that the resume takes the short
                    // path.
                    this.receiverOrPageCount = null
                    this.resumed = true
                    if (GestureScopes.awaitGesture(scope, gesture, this) === suspended) {
                        return suspended
                    }
                }
                // Reached either when awaitGesture completes without suspending or on the resumed
                // path; both return Unit.
                suspended = unit
                return suspended
            }
            else -> {
                // In variant 1 this slot always holds the page-count state set by the detection
                // constructor.
                val pageCount = receiverOrPageCount as MutableIntState
                val resumed = this.resumed
                if (resumed) {
                    if (!resumed) {
                        Exceptions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val counter: AtomicInteger = IdCounters.counter
                    // If either flag is false, or neither document state has a value, the pass
                    // ends with Unit and no state changes.
                    if (this.enabledState.getValue() as Boolean && this.readyState.getValue() as Boolean) {
                        val documentState: MutableState = this.documentState
                        var document = documentState.getValue() as Document?
                        if (document == null) {
                            document = this.fallbackDocumentState.getValue() as Document?
                        }
                        if (document != null) {
                            // Only render a preview when the document came from the fallback state.
                            val fromPrimary = if ((documentState.getValue() as Document?) != null) 1 else 0
                            // A page count of 0 or less falls back to the other count. For
                            // example, page count 0 with fallback 3 gives count 3.
                            val count = if (pageCount.getIntValue() > 0) pageCount.getIntValue() else (viewerOrFallbackCount as MutableIntState).getIntValue()
                            val current = (indexState as MutableIntState).getIntValue()
                            val last = count - 1
                            // The upper bound is never below 0. For example, count 3 gives bounds
                            // 0..2, so a current index of 5 becomes 2, while count 0 gives last -1
                            // and bounds 0..0.
                            var pageIndex = MathUtils.clamp(current, 0, if (last < 0) 0 else last)
                            val paged: PagedDocument?
                            if (document is PagedDocument) {
                                paged = document
                            } else {
                                paged = null
                            }
                            if (paged != null) {
                                // For a PagedDocument the bounded index is passed through
                                // mapIndex, and the mapped value is what gets rendered and sent to
                                // InnerPdf.
                                pageIndex = paged.mapIndex(pageIndex)
                            }
                            // The earlier pass's result, items, selection, progress and error are
                            // cleared here, on the calling dispatcher, before the background work
                            // starts.
                            this.resultState.setValue(null)
                            this.itemsState.setValue(EmptyItems.INSTANCE)
                            this.selectionState.setValue(null)
                            (progressState as MutableIntState).setIntValue(0)
                            this.errorState.setValue(null)
                            this.statusState.setValue("\u68c0\u6d4b\u4e2d\u2026")
                            // The bitmap is built only when documentState was null and a renderer
                            // is present; otherwise InnerPdf gets null.
                            if (fromPrimary == 0) {
                                val renderer = (storeOrRenderer as MutableState).getValue() as PageRenderer?
                                if (renderer != null) {
                                    // Rendering runs here, before the switch to the background
                                    // dispatcher.
                                    bitmap = renderer.renderPage(pageIndex)
                                }
                            }
                            // The start time is taken before the dispatcher switch and passed to
                            // InnerPdf with the page index and document.
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val dispatcher: CoroutineDispatcher = AppDispatchers.background
                            val context = contextOrScope as Context
                            val first = primaryNumber as MutableIntState
                            val second = secondaryNumber as MutableIntState
                            val progress = progressState as MutableIntState
                            val errorState = this.errorState
                            val statusState = this.statusState
                            val resultState = this.resultState
                            val extraState = this.extraState
                            val selectionState = this.selectionState
                            val task = InnerPdf(
                                context, bitmap, elapsedRealtime, pageIndex, statusState, document, first, second,
                                resultState, progress, extraState, selectionState, errorState, null
                            )
                            // resumed is set before withContext so that resuming after the
                            // background task skips straight to returning Unit.
                            this.resumed = true
                            if (CoroutineBuilders.withContext(dispatcher, task, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                }
                // Returned both when the guard or the document check fails and after InnerPdf
                // finishes without suspending.
                suspended = unit
                return suspended
            }
        }
    }
}
