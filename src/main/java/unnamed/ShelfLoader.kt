/*
 * Runs as a two-argument suspend lambda that assembles shelf data for folderId when the list in
 * listState ends with a library, group or folder route. invoke builds a fresh instance through
 * create and drives invokeSuspend, which builds a ShelfLoaderWorker from the captured activity,
 * states and scanner and runs it inside PerfTrace.measure under a trace label. If that call
 * suspends, the coroutine later re-enters invokeSuspend, where the resumed flag leads straight to
 * completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.brabenia.reader.app.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import unnamed.statics.CollectionHelpers
import unnamed.CoverCache as FileLocator
import unnamed.MemoryBoardRoute as ShelfGroupEntry
import unnamed.EvidenceBoardRoute as ShelfFolderEntry

class ShelfLoader(
    val listState: MutableState<Any?>,
    val activity: MainActivity,
    val folderId: Long,
    val progressState: State<Any?>,
    val errorState: MutableState<Any?>,
    val folderNameState: MutableState<Any?>,
    val scanner: FileLocator,
    val hostState: MutableState<Any?>,
    val portState: MutableState<Any?>,
    val shareNameState: MutableState<Any?>,
    val pathState: MutableState<Any?>,
    continuation: Continuation<*>?,
) : SuspendLambda(2, continuation as Continuation<Any?>?), (Any?, Any?) -> Any? {
    /**
     * Serves as the state label: false means the work has not started, true means invokeSuspend is
     * being re-entered after suspension.
     */
    var resumed: Boolean = false

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ShelfLoader(
            listState,
            activity,
            folderId,
            progressState,
            errorState,
            folderNameState,
            scanner,
            hostState,
            portState,
            shareNameState,
            pathState,
            completion
        )
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each call gets its own instance from create, so resumed always starts false there.
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as ShelfLoader).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(resumeResult: Result<Any?>): Any? {
        val result: Any? = resumeResult.value
        val suspended = COROUTINE_SUSPENDED
        ResultChecks.throwOnFailure(result)
        // listState must hold a non-null List at this point, or the casts below throw.
        if (!resumed) {
            // Shelf data is only assembled while one of the shelf entries is the last in the list.
            if (CollectionHelpers.lastOrNull(listState.value as List<*>) is LibraryRoute
                || CollectionHelpers.lastOrNull(listState.value as List<*>) is ShelfGroupEntry
                || CollectionHelpers.lastOrNull(listState.value as List<*>) is ShelfFolderEntry
            ) {
                val cn = ShelfLoaderWorker(
                    activity,
                    folderId,
                    progressState,
                    errorState,
                    folderNameState,
                    scanner,
                    hostState,
                    portState,
                    shareNameState,
                    pathState,
                    null
                )
                // Set before the call so a resume after suspension does not start the worker a
                // second time.
                resumed = true
                // Returning the marker hands control back to the caller; the measured work's
                // result is not used, and the completed path returns Unit.
                if (PerfTrace.measure("书架数据组装", cn, this) === suspended) {
                    return suspended
                }
            }
        }
        return Unit
    }
}
