/*
 * Runs the steps of ReaderSuspendTask for kinds 1, 2, 5 to 8, 10 to 13, 15, 16, 18 and 21.
 * createOtherKind builds a fresh task of the receiver's kind, bound to a new continuation and
 * carrying the receiver's slots, and invokeOtherKind runs one step of that kind. In every kind
 * except 13, invoked works as the resume marker. It is false on first entry and is set true just
 * before a suspending call, so a later resume takes output as that call's result instead of
 * redoing the work. The untyped slots scope, callback and param1 to param3 hold each kind's
 * captured values, and their meaning differs from kind to kind. drawFrame and startImport hold the
 * bodies of kinds 18 and 21.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import unnamed.DownloadState2 as TaskStatus

import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.runtime.MutableState

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import unnamed.CoroutineBuilders
import unnamed.CoroutineBuilders as FlowOps
import unnamed.CoroutineBuilders as Jobs
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/*
 * The kinds of ReaderSuspendTask other than 14 (the reader session's load), moved unchanged out of
 * ReaderSuspendTask.kt while the ~90 reader/compose names they need are missing (out of the build:
 * see its row in out-of-build.tsv). When they compile, ReaderSuspendTask.create and invokeSuspend
 * hand every other kind on with `else -> return createOtherKind(value, cont)` and
 * `else -> return invokeOtherKind(output)`, the helpers below become its private members again, and
 * this constructor (kind 13) goes back into its class body:

    constructor(
        invoked: Boolean,
        pageInfo: PageLayoutInfo?,
        pager: PagerController?,
        pageIndex: IntState?,
        rendererState: MutableState<Any?>?,
        targetPage: IntState?,
        cont: Continuation<Any?>?
    ) : this(13, rendererState, targetPage, cont) {
        this.invoked = invoked
        scope = pageInfo
        callback = pager
        param1 = pageIndex
    }
 */


    private fun ReaderSuspendTask.drawFrame(output: Any?): Any? {
        // When resumed after step.execute suspended, output is that step's result, and it is
        // returned after the failure check.
        if (invoked) {
            ResultChecks.throwOnFailure(output)
            return output
        }
        ResultChecks.throwOnFailure(output)
        val target = scope as DrawTarget
        // target fills two argument positions. The last argument tells DrawStep whether a bitmap
        // is held in param3.
        val step = DrawStep(
            target,
            (callback as RenderState).frame,
            0,
            target,
            param1 as ImagePainter,
            param2 as ImageLoader,
            (param3 as Bitmap?) != null
        )
        // invoked is set before execute, so a resume after suspension returns at the top instead
        // of building and running the step again.
        invoked = true
        val result = step.execute(target, this)
        if (result === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return result
    }

    /**
     * Kind 21 starts an ImportTask on the IO dispatcher and returns Unit once it is done or
     * skipped.
     */
    private fun ReaderSuspendTask.startImport(output: Any?): Any? {
        val taskState = scope as MutableState<Any?>
        ResultChecks.throwOnFailure(output)
        if (!invoked) {
            // The import is skipped only when an unfinished task is shown and the count in
            // callback is zero or less. For example, a running task with count 0 returns at once.
            // A running task with count 2, a DONE task, or no task at all starts the import.
            if ((taskState.value as TaskInfo?) != null) {
                val value = taskState.value as TaskInfo?
                if (value?.status != TaskStatus.DONE && ((callback as MutableState<Any?>).value as Number).toInt() <= 0) {
                    return Unit
                }
            }
            val io = Dispatchers.getIO()
            val task = ImportTask(param1 as Context, param2 as String, param3 as MutableState<Any?>, null, 2.toByte())
            invoked = true
            // The import's result is discarded, and both the direct and the resumed path end in
            // Unit.
            if (CoroutineBuilders.withContext(io, task, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }


/**
 * Builds a new ReaderSuspendTask of the receiver's kind bound to cont, copying the receiver's
 * slots into it. value is kept in the new task's scope only for kinds 1, 2 and 8. Kinds 5 and 7 do
 * not carry scope at all, and every other listed kind copies the receiver's scope.
 */
@Suppress("UNCHECKED_CAST")
internal fun ReaderSuspendTask.createOtherKind(value: Any?, cont: Continuation<Any?>?): Continuation<Unit> {
        when (caseIndex.toInt()) {
            1 -> {
                // Kind 1 passes param2 ahead of param1 and casts param1 to a function, unlike kind
                // 2. Its value becomes the PointerInputScope that invokeOtherKind reads back from
                // scope.
                val task = ReaderSuspendTask(callback, param2, param1 as Function1<*, *>?, param3, cont, 1.toByte())
                task.scope = value
                return task
            }
            2 -> {
                // For kind 2, value becomes the ChannelScope that invokeOtherKind hands to
                // ScrollStep.
                val task = ReaderSuspendTask(callback, param1, param2, param3, cont, 2.toByte())
                task.scope = value
                return task
            }
            5 -> return ReaderSuspendTask(callback, param1, param2, param3, cont, 5.toByte())
            6 -> return ReaderSuspendTask(scope, callback, param1, param2, param3, cont, 6.toByte())
            7 -> return ReaderSuspendTask(callback, param1, param2, param3, cont, 7.toByte())
            8 -> {
                // For kind 8, value becomes the PointerInputScope used for drag detection.
                val task = ReaderSuspendTask(callback, param1, param2, param3, cont, 8.toByte())
                task.scope = value
                return task
            }
            10 -> return ReaderSuspendTask(scope, callback, param1, param2, param3, cont, 10.toByte())
            // Kind 11 uses a typed constructor. invokeOtherKind reads the context from scope, the
            // database from callback, the action from param1, the entry from param2 and the page
            // from param3.
            11 -> return ReaderSuspendTask(
                cont,
                param1 as Function1<*, *>?,
                param2 as RemoteEntry?,
                scope as Context?,
                callback as AppDatabase?,
                param3 as Int?
            )
            12 -> return ReaderSuspendTask(scope, callback, param1, param2, param3, cont, 12.toByte())
            // Kind 13 also copies invoked, because for this kind it is an input flag that decides
            // the page jump, not a resume marker.
            13 -> return ReaderSuspendTask(
                invoked,
                scope as PageLayoutInfo?,
                callback as PagerController?,
                param1 as IntState?,
                param2 as MutableState<Any?>?,
                param3 as IntState?,
                cont
            )
            15 -> return ReaderSuspendTask(scope, callback, param1, param2, param3, cont, 15.toByte())
            16 -> return ReaderSuspendTask(scope, callback, param1, param2, param3, cont, 16.toByte())
            18 -> return ReaderSuspendTask(scope, callback, param1, param2, param3, cont, 18.toByte())
            21 -> return ReaderSuspendTask(scope, callback, param1, param2, param3, cont, 21.toByte())
            // Kind 24 is back in ReaderSuspendTask.kt.
        }
        // Any kind not matched above reaches this throw.
        throw IllegalStateException("unknown kind $caseIndex")
}

/**
 * Runs one step of the receiver's kind. It returns COROUTINE_SUSPENDED when a call inside
 * suspends, and otherwise the kind's result, which is Unit for most kinds.
 */
@Suppress("UNCHECKED_CAST")
internal fun ReaderSuspendTask.invokeOtherKind(output: Any?): Any? {
        when (caseIndex.toInt()) {
            1 -> {
                // Kind 1 runs tap detection on the pointer scope, with a GestureCallback built
                // from the tap state, the list, the function and the state.
                val pointerScope = scope as PointerInputScope
                ResultChecks.throwOnFailure(output)
                if (!invoked) {
                    val handler = GestureCallback(
                        callback as TapState,
                        param2 as List<*>,
                        param1 as Function1<Any?, Any?>,
                        param3 as MutableState<Any?>,
                        3.toByte()
                    )
                    // scope is cleared before the suspending call. The local pointerScope still
                    // holds the scope for detectTaps.
                    scope = null
                    invoked = true
                    if (TapGestures.detectTaps(pointerScope, null, null, handler, this, 7) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            // Kind 2 sets the session's target from the host for the request and then runs the
            // session with a ScrollStep and a ScrollFinish. The Job in param3 and the channel go
            // to the step.
            2 -> {
                val request = param2 as ScrollRequest
                val host = param1 as ScrollHost
                val session = callback as ScrollSession
                ResultChecks.throwOnFailure(output)
                if (!invoked) {
                    val channel = scope as ChannelScope
                    // The target is assigned before session.run is called.
                    session.target = host.resolve(request)
                    val step = ScrollStep(host, param3 as Job, channel, 4.toByte())
                    val finish = ScrollFinish(host, session, request, 2.toByte())
                    invoked = true
                    if (session.run(step, finish, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            // Kind 5 saves the bitmap in param2 as the cover for the book key in param1 and stores
            // its path on the book through the DAO. It then evicts that path from CoverCache.
            5 -> {
                val bookKey = param1 as String
                val coverPath: String
                if (invoked) {
                    coverPath = scope as String
                    ResultChecks.throwOnFailure(output)
                } else {
                    ResultChecks.throwOnFailure(output)
                    val context = callback as Context
                    coverPath = CoverStore(context).saveCover(param2 as Bitmap, bookKey).path
                    val dao = (param3 as AppDatabase).bookDao()
                    // The path is kept in scope before suspending, because locals do not survive a
                    // re-entry. The resumed step reads it back and evicts the same path.
                    scope = coverPath
                    invoked = true
                    if (dao.updateCover(bookKey, coverPath, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // This eviction is reached both after an immediate DAO return and after a resume.
                CoverCache.evict(coverPath)
                return Unit
            }

            // Kind 6 looks up the book by the id in callback and publishes its content key to
            // param1's state. It then loads the password saved for that key into param3's state.
            6 -> {
                val found: Any?
                ResultChecks.throwOnFailure(output)
                if (invoked) {
                    found = output
                } else {
                    val dao = (scope as AppDatabase).bookDao()
                    invoked = true
                    found = dao.findBook(callback as String, this)
                    if (found === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val book = found as BookEntity?
                val key = book?.contentKey
                (param1 as MutableState<Any?>).value = key
                val passwordState = param3 as MutableState<Any?>
                // With no book, or a book without a content key, the password state is set to
                // null, which clears any earlier value.
                var password: String? = null
                if (key != null) {
                    val context = param2 as Context
                    // Mode 0 is Context.MODE_PRIVATE. The password is stored under the content key
                    // itself.
                    val sharedPreferences: SharedPreferences = context.getSharedPreferences("book_passwords", 0)
                    password = sharedPreferences.getString(key, null)
                }
                passwordState.value = password
                return Unit
            }

            // Kind 7 looks for a local copy of the remote book's file and fetches it on the IO
            // dispatcher when there is none. It then writes the file's path, or null, to the state
            // in param3.
            7 -> {
                val context = callback as Context
                val book = param2 as RemoteBook
                val pathState: MutableState<Any?>
                var file: File?
                if (invoked) {
                    // On resume, the path state comes back from scope, where it was stored before
                    // suspending, and output is the fetched file.
                    pathState = scope as MutableState<Any?>
                    ResultChecks.throwOnFailure(output)
                    file = output as File?
                } else {
                    ResultChecks.throwOnFailure(output)
                    val store = CoverStore(context)
                    pathState = param3 as MutableState<Any?>
                    file = store.findLocal(param1 as String, book.remotePath, book.fileName)
                    // Only a missing local file leads to the fetch. A found file goes straight to
                    // publishing its path.
                    if (file == null) {
                        val database = AppDatabase.getInstance(context)
                        val source = book.source
                        val key = param1 as String
                        scope = pathState
                        invoked = true
                        val fetched = CoroutineBuilders.withContext(
                            Dispatchers.getIO(),
                            FetchFileTask(context, key, book.remotePath, book.fileName, database, source, null),
                            this
                        )
                        if (fetched === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        file = fetched as File?
                    }
                }
                // A fetch that yields null leaves the path state null.
                pathState.value = file?.path
                return Unit
            }

            // Kind 8 runs drag detection on the pointer scope with start, end and move handlers
            // built from the transform state, the coroutine scope and the two animated values.
            8 -> {
                val pointerScope = scope as PointerInputScope
                ResultChecks.throwOnFailure(output)
                if (!invoked) {
                    // The same two ValueRef objects are handed to both DragStart and DragMove.
                    val firstRef = ValueRef()
                    val secondRef = ValueRef()
                    val transform = callback as TransformState
                    val onStart = DragStart(transform, firstRef, secondRef, 4.toByte())
                    val coroutineScope = param1 as CoroutineScope
                    val first = param2 as AnimatedValue
                    val second = param3 as AnimatedValue
                    val onEnd = DragEnd(transform, coroutineScope, first, second, 3.toByte())
                    val onDrag = DragMove(firstRef, pointerScope, secondRef, transform, first, second, coroutineScope)
                    scope = null
                    invoked = true
                    if (DragGestures.detectDrag(pointerScope, onStart, onEnd, onDrag, this, 4) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }


            // Kind 10 loads the repository list on the IO dispatcher, picks one repository, stores
            // its id in MainActivity and shows it. With an empty list, it shows a short toast
            // instead.
            10 -> {
                ResultChecks.throwOnFailure(output)
                val loaded: Any?
                if (invoked) {
                    loaded = output
                } else {
                    val task = LoadTask(callback as AppDatabase, null, 5.toByte())
                    invoked = true
                    loaded = CoroutineBuilders.withContext(Dispatchers.getIO(), task, this)
                    if (loaded === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val repos = loaded as List<*>
                // 按选中的库 id 找仓库（未选或已删 → 首个）
                var selected: Any? = null
                for (item in repos) {
                    val itemId = (item as RepoEntity).id
                    // selectedRepoId is read on each pass. When it is null, nothing matches, and
                    // the first entry is taken.
                    val current = MainActivity.selectedRepoId
                    if (current != null && itemId == current) {
                        selected = item
                        break
                    }
                }
                var sel = selected as RepoEntity?
                if (sel == null) {
                    sel = repos.firstOrNull() as RepoEntity?
                }
                if (sel != null) {
                    // Writing the id back makes a fallback choice the remembered one. For example,
                    // a stale id 7 with repos [3, 5] selects 3 and stores 3.
                    MainActivity.selectedRepoId = sel.id
                    MainActivity.showRepo(
                        param1 as MutableState<Any?>,
                        param2 as MutableState<Any?>,
                        param3 as MutableState<Any?>,
                        SourceRef(sel.id)
                    )
                } else {
                    // scope holds the MainActivity that serves as the toast's context.
                    Toast.makeText(scope as MainActivity, "还没有图源：设置 → 在线 → 图源 导入", Toast.LENGTH_SHORT).show()
                }
                return Unit
            }

            // Kind 11 hands off to FeedLoader.loadPage and returns its value as it is, suspended
            // or not. On resume, output is that value and is returned directly.
            11 -> {
                ResultChecks.throwOnFailure(output)
                if (invoked) {
                    return output
                }
                val context = scope as Context
                val database = callback as AppDatabase
                val entry = param2 as RemoteEntry
                val page = param3 as Int?
                val action = param1 as Function1<Any?, Any?>
                invoked = true
                return FeedLoader.loadPage(context, database, entry, page, action, this)
            }

            // Kind 12 sets the scrolling flag in callback's state, scrolls the list toward the
            // current page and clears the flag again. With a page count of 1 or less, no scroll
            // happens, and the flag is set and cleared within the same step.
            12 -> {
                val scrollingState = callback as MutableState<Any?>
                val pageCount = param1 as IntState
                ResultChecks.throwOnFailure(output)
                if (!invoked) {
                    scrollingState.value = true
                    if (pageCount.intValue > 1) {
                        val current = (param2 as IntState).intValue
                        val count = pageCount.intValue
                        // When param3's flag is true, the index is mirrored. With count 6 and
                        // current 1, it becomes 6 - 2 - 1 = 3. Otherwise, the index is current.
                        val index = if ((param3 as MutableState<Any?>).value as Boolean) count - 2 - current else current
                        val listState = scope as ListScrollState
                        // The target is clamped to 0..count-2, which is never empty because count
                        // is above 1 here. For example, count 6 with an unmirrored current of 5
                        // gives 4.
                        val target = index.coerceIn(0, pageCount.intValue - 2)
                        invoked = true
                        if (ListScrollState.scrollToIndex(listState, target, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                // Reached after a resume, after a direct return, and when no scroll was needed, so
                // the flag is always cleared at the end.
                scrollingState.value = false
                return Unit
            }

            // Kind 13 increments the page index state and may reset the overlays on the renderer's
            // panel views. It makes the pager jump to param3's page only when invoked is true.
            // Nothing in this kind suspends.
            13 -> {
                ResultChecks.throwOnFailure(output)
                val pageIndex = param1 as IntState
                pageIndex.intValue = pageIndex.intValue + 1
                pageIndex.intValue
                // Here invoked is the flag copied in by createOtherKind and is only read.
                val flag = invoked
                // With the flag false, the overlays are always reset. With the flag true, they are
                // reset only when keepPanels is false.
                if (!flag || !(scope as PageLayoutInfo).keepPanels) {
                    // 重置面板视图上的叠加状态
                    val renderer = (param2 as MutableState<Any?>).value as PageRenderer?
                    if (renderer != null) {
                        val container: ViewGroup = renderer.container
                        val childCount = container.childCount
                        // Only direct children of the container are checked. Nested
                        // PanelReaderViews are left as they are.
                        for (i in 0 until childCount) {
                            val child: View = container.getChildAt(i)
                            if (child is PanelReaderView) {
                                child.paragraphs = null
                                child.tour = null
                                child.frameSelection = null
                                // invalidate requests a redraw so the view is drawn without the
                                // cleared overlays.
                                child.invalidate()
                            }
                        }
                    }
                }
                if (flag) {
                    (callback as PagerController).jumpTo((param3 as IntState).intValue)
                }
                return Unit
            }

            // Kind 15 runs PanelWorkTask on the Default dispatcher with the layout info, the
            // context and three states, and discards its result.
            15 -> {
                ResultChecks.throwOnFailure(output)
                if (!invoked) {
                    val dispatcher = Dispatchers.getDefault()
                    val task = PanelWorkTask(
                        scope as PageLayoutInfo,
                        callback as Context,
                        param1 as MutableState<Any?>,
                        param2 as MutableState<Any?>,
                        param3 as MutableState<Any?>,
                        null,
                        3.toByte()
                    )
                    invoked = true
                    if (CoroutineBuilders.withContext(dispatcher, task, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            // Kind 16 looks up the book by id and writes its title and content key to the states
            // in param1 and param2, using null for a missing book. It sets param3's state to true
            // even when no book was found.
            16 -> {
                val found: Any?
                ResultChecks.throwOnFailure(output)
                if (invoked) {
                    found = output
                } else {
                    val dao = (scope as AppDatabase).bookDao()
                    invoked = true
                    found = dao.findBook(callback as String, this)
                    if (found === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val book = found as BookEntity?
                (param1 as MutableState<Any?>).value = book?.title
                (param2 as MutableState<Any?>).value = book?.contentKey
                (param3 as MutableState<Any?>).value = true
                // A missing book passes null settings to ResultText.wrap.
                return ResultText.wrap(book?.settings)
            }


            // Kinds 18 and 21 keep their bodies in drawFrame and startImport above.
            18 -> return drawFrame(output)

            21 -> return startImport(output)

            // Kind 24 (the WebDAV form's connection test) is back in ReaderSuspendTask.kt.
        }
        // Any kind not matched above reaches this throw.
        throw IllegalStateException("unknown kind $caseIndex")
}
