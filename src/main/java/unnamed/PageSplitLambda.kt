/*
 * Splits a list of pages through a loader's split source and merges each page's left fraction into
 * a page view, written as a hand-built coroutine state machine. Variant 0 works on a PageFlipView2
 * and any other variant on a PageCurlView. create copies the lambda with the matching cast and
 * stores the coroutine scope, and invoke runs the first step. invokeSuspend moves between three
 * states: 1 fetches the next page, 2 takes a finished result, and 0 takes a failure. Before each
 * call it saves its loop variables into fields, so a suspended call can resume from where it
 * stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import android.opengl.GLSurfaceView
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import unnamed.statics.CollectionUtils
import unnamed.statics.Errors
import kotlin.Result.Failure as ResultFailure
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import unnamed.CoroutineSingletons as CoroutineSingletons2
import unnamed.Results as ResultUtils
import unnamed.statics.MapUtils
import unnamed.AnnotationController as BookSource2
import unnamed.PageSplit as SpineInfo

class PageSplitLambda(
    val pageIndices: ArrayList<Int>,
    val view: GLSurfaceView,
    val pageId: Int,
    val loader: BookSource2,
    completion: Continuation<Any?>?,
    val variant: Byte,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Together with the fields below, these hold the loop state across a suspension; they are
     * filled just before each pageSplit call and read back once started is true.
     */
    var currentLoader: BookSource2? = null

    var savedPages: MutableMap<Any?, SpineInfo?>? = null

    var pageIterator: Iterator<*>? = null

    var pageMap: MutableMap<Any?, SpineInfo?>? = null

    var pageKey: Any? = null

    /**
     * Set before the first pageSplit call; after that, invokeSuspend treats its argument as that
     * call's result rather than as a fresh start.
     */
    var started = false

    var coroutineScope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // A variant other than 0 is stored as 1 in the copy.
        val next = if (variant == 0.toByte()) {
            PageSplitLambda(pageIndices, view as PageFlipView2, pageId, loader, completion as Continuation<Any?>, 0)
        } else {
            PageSplitLambda(pageIndices, view as PageCurlView, pageId, loader, completion as Continuation<Any?>, 1)
        }
        next.coroutineScope = value
        return next as Continuation<Unit>
    }

    /**
     * Each invocation builds a fresh instance bound to the given scope and runs its first step
     * with a successful Unit result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as PageSplitLambda).invokeSuspend(Result.success(Unit.INSTANCE))
    }

    // Resumable loop: splits every page in turn, a failed split is stored as null,
    // then the fractions are merged into the view if it still shows the same generation.
    override fun invokeSuspend(resumeResult: Result<Any?>): Any? {
        val result: Any? = resumeResult.value
        var outcome: Any? = result
        val suspended: Any = CoroutineSingletons2.COROUTINE_SUSPENDED
        val done: Any = Unit.INSTANCE
        // The view's own fraction map, chosen by variant; it is updated in place at the end.
        val currentPages: HashMap<Int, Float?> = if (variant == 0.toByte()) {
            (view as PageFlipView2).splitByPage
        } else {
            (view as PageCurlView).pageSplits
        }
        val scope = coroutineScope as CoroutineScope
        var key: Any? = null
        var pages: MutableMap<Any?, SpineInfo?>
        var iterator: Iterator<*>
        var saved: MutableMap<Any?, SpineInfo?>? = null
        var savedLoader: BookSource2? = null
        var failure: Throwable? = null
        var source: BookSource2? = null
        var state = 0

        if (started) {
            if (!started) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            key = pageKey
            pages = pageMap!!
            iterator = pageIterator!!
            saved = savedPages
            savedLoader = currentLoader
            try {
                // On resume, a successful result goes to state 2 and is stored as the page's
                // split; a failure goes to state 0 and ends up as null under the saved key.
                ResultUtils.throwOnFailure(outcome)
                state = 2
            } catch (e: Throwable) {
                failure = e
                state = 0
            }
        } else {
            ResultUtils.throwOnFailure(outcome)
            // Insertion order follows pageIndices, and the initial capacity is never below 16.
            pages = LinkedHashMap<Any?, SpineInfo?>(
                MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(pageIndices, 10)).coerceAtLeast(16)
            )
            iterator = pageIndices.iterator()
            source = loader
            state = 1
        }

        loop@ while (true) {
            var value: Any?
            when (state) {
                0 -> value = ResultFailure(failure!!)
                1 -> {
                    if (iterator.hasNext()) {
                        key = iterator.next()
                        val pageIndex = (key as Number).toInt()
                        val next: Any? = try {
                            val splitSource = source!!.splitSource
                            // Every loop variable is copied into a field before the call, because
                            // a suspending pageSplit comes back only through a later
                            // invokeSuspend, which restores them from these fields.
                            coroutineScope = scope
                            currentLoader = source
                            savedPages = pages
                            pageIterator = iterator
                            pageMap = pages
                            pageKey = key
                            started = true
                            splitSource.pageSplit(pageIndex, this)
                        } catch (e: Throwable) {
                            savedLoader = source
                            failure = e
                            saved = pages
                            state = 0
                            continue@loop
                        }
                        // This object is the continuation, so the split's result arrives through
                        // the next invokeSuspend call.
                        if (next === suspended) {
                            return suspended
                        }
                        savedLoader = source
                        outcome = next
                        saved = pages
                        state = 2
                        continue@loop
                    }
                    // The results are dropped if, during splitting, the view moved to another
                    // generation or lost its page source.
                    val isCurrent: Boolean = if (variant == 0.toByte()) {
                        val flipView = view as PageFlipView2
                        flipView.renderGeneration == pageId && flipView.pageSource != null
                    } else {
                        val curlView = view as PageCurlView
                        curlView.generation == pageId && curlView.pageSource != null
                    }
                    if (isCurrent) {
                        for ((entryKey, spine) in pages) {
                            val intValue2 = (entryKey as Number).toInt()
                            val f2: Float? = spine?.leftFraction
                            if (f2 != null) {
                                currentPages[intValue2] = f2
                                continue
                            }
                            // A null result only adds a placeholder and never erases a fraction
                            // the view already holds. Example: with view {3: 0.4} and results {3:
                            // null, 4: 0.5}, the view becomes {3: 0.4, 4: 0.5}.
                            if (!currentPages.containsKey(intValue2)) {
                                currentPages[intValue2] = null
                            }
                        }
                        // The pending page turn runs after the merge, and only for a view that is
                        // still current.
                        if (variant == 0.toByte()) {
                            (view as PageFlipView2).deferredTurn()
                        } else {
                            (view as PageCurlView).flushPendingTurn()
                        }
                    }
                    return done
                }
                else -> {
                    // In state 2, a result that is not a SpineInfo is caught and sent through
                    // state 0, so it is also stored as null.
                    value = try {
                        outcome as SpineInfo?
                    } catch (e: Throwable) {
                        failure = e
                        state = 0
                        continue@loop
                    }
                }
            }
            // Failures become null entries instead of ending the loop, so a page that fails does
            // not stop the remaining pages.
            if (value is ResultFailure) {
                value = null
            }
            // Stores the result under the key of the page just split, then restores the map and
            // loader and returns to state 1 for the next index.
            pages[key] = value as SpineInfo?
            pages = saved!!
            source = savedLoader
            state = 1
        }
    }
}
