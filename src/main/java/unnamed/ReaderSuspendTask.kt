/*
 * Runs several unrelated suspending jobs through one SuspendLambda, picked by caseIndex: loading
 * reading progress into a Compose state, collecting debounced import events, downloading and
 * importing a colorize model, testing a WebDAV connection, and completing a shared deferred from
 * one of several candidates. create copies the slots (scope, callback, param1, param2, param3)
 * into a fresh task for each call, and invoke runs that copy's invokeSuspend. Each kind is a small
 * state machine. The first pass sets invoked, saves what it needs in the slots and calls a
 * suspending function with this as its continuation. A resume re-enters invokeSuspend with invoked
 * true and the result in resumeResult.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import androidx.compose.runtime.MutableState

import android.content.Context
import com.brabenia.reader.database.AppDatabase
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import unnamed.ChapterList as ReadingProgress
import unnamed.PageInfo2 as BookKey
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import okhttp3.OkHttpClient
import okhttp3.Request
import com.brabenia.reader.app.MainActivity
import kotlinx.coroutines.CoroutineScope
import unnamed.BookshelfRefresher as ValueCollector
import unnamed.CoroutineBuilders as FlowOps
import unnamed.WebDavRootProbe as WebDavClient
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger


// 多个挂起 lambda 合并在一个类里，由 caseIndex 选择执行哪一段
@Suppress("UNCHECKED_CAST")
class ReaderSuspendTask private constructor(
    val caseIndex: Byte,
    val param2: Any?,
    val param3: Any?,
    cont: Continuation<Any?>?
) : SuspendLambda(2, cont), Function2<Any?, Any?, Any?> {
    /**
     * False on the first pass and true once a kind has started its suspending call, so a later
     * invokeSuspend knows it is a resume and reads the result instead of starting the call again.
     */
    var invoked: Boolean = false
    /**
     * Slot whose meaning depends on the kind: the value passed to invoke for kinds 14, 9 and 17,
     * the WebDavConfig for 24, and the candidate action for 20.
     */
    var scope: Any? = null
    var callback: Any? = null
    var param1: Any? = null

    /**
     * Builds kind 17, the model download, with the context in param2 and the progress state in
     * param3.
     */
    constructor(context: Context?, progressState: MutableState<Any?>?, cont: Continuation<Any?>?) :
        this(17, context, progressState, cont)

    /**
     * Kind 9 is built through this overload, with callback taking the database and param1 the
     * first state.
     */
    constructor(first: Any?, second: Any?, action: Function1<*, *>?, third: Any?, cont: Continuation<Any?>?, index: Byte) :
        this(index, second, third, cont) {
        callback = first
        param1 = action
    }

    constructor(first: Any?, second: Any?, third: Any?, cont: Continuation<Any?>?, index: Byte) :
        this(index, second, third, cont) {
        param1 = first
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, cont: Continuation<Any?>?, index: Byte) :
        this(index, third, fourth, cont) {
        callback = first
        param1 = second
    }

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        cont: Continuation<Any?>?,
        index: Byte
    ) : this(index, fourth, fifth, cont) {
        scope = first
        callback = second
        param1 = third
    }

    /**
     * Kind 11 keeps the entry and page in param2 and param3 and the context, database and action
     * in scope, callback and param1.
     */
    constructor(
        cont: Continuation<Any?>?,
        action: Function1<*, *>?,
        entry: RemoteEntry?,
        context: Context?,
        database: AppDatabase?,
        page: Int?
    ) : this(11, entry, page, cont) {
        scope = context
        callback = database
        param1 = action
    }
    /**
     * Returns a fresh task of the same kind with every slot carried over. Kinds 14, 9 and 17 also
     * store value in scope, while 24 and 20 keep their own scope, so their config or action
     * survives. Passing the same objects on means tasks of kind 20 built from one template share
     * one counter and one deferred.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val cont = completion as Continuation<Any?>?
        when (caseIndex.toInt()) {
            14 -> {
                val task = ReaderSuspendTask(param1, param2, param3, cont, 14.toByte())
                task.scope = value
                return task
            }
            9 -> {
                val task = ReaderSuspendTask(callback, param1, param2, param3, cont, 9.toByte())
                task.scope = value
                return task
            }
            17 -> {
                val task = ReaderSuspendTask(param2 as Context?, param3 as MutableState<Any?>?, cont)
                task.scope = value
                return task
            }
            24 -> return ReaderSuspendTask(scope, callback, param1, param2, param3, cont, 24.toByte())
            20 -> return ReaderSuspendTask(scope, callback, param1, param2, param3, cont, 20.toByte())
            // The other kinds stand unchanged in ReaderSuspendTaskOtherKinds.kt (out of the build).
            else -> throw IllegalStateException("ReaderSuspendTask kind $caseIndex")
        }
    }


    /**
     * For the handled kinds, the result is whatever the new task's invokeSuspend returns:
     * COROUTINE_SUSPENDED while it waits, otherwise its final value.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val task = create(p1, p2 as Continuation<Any?>) as ReaderSuspendTask
        return when (caseIndex.toInt()) {
            0 -> {
                task.invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
            13 -> {
                task.invokeSuspend(Result.success(Unit))
                Unit
            }
            else -> task.invokeSuspend(Result.success(Unit))
        }
    }


    override fun invokeSuspend(resumeResult: Result<Any?>): Any? {
        // Raw content of resumeResult, read without unwrapping, so each branch passes it to
        // ResultChecks.throwOnFailure before using it.
        val output: Any? = resumeResult.value
        when (caseIndex.toInt()) {
            14 -> {
                val progressState: MutableState<Any?>
                var progress: ReadingProgress?
                if (invoked) {
                    // On resume the state comes from callback, because the first pass moved it
                    // there before suspending.
                    progressState = callback as MutableState<Any?>
                    progress = try {
                        ResultChecks.throwOnFailure(output)
                        output as ReadingProgress?
                    } catch (e: CancellationException) {
                        throw e
                    } catch (t: Throwable) {
                        // Any failure other than cancellation, whether from the resume or from the
                        // fetch, leaves the state set to null rather than ending the coroutine
                        // with an error.
                        null
                    }
                } else {
                    ResultChecks.throwOnFailure(output)
                    progressState = param3 as MutableState<Any?>
                    val db = param1 as AppDatabase
                    val key = param2 as BookKey
                    progress = try {
                        scope = null
                        callback = progressState
                        // invoked and callback must be set before the fetch call, since a
                        // suspended fetch resumes this same object and the local variables are
                        // gone by then.
                        invoked = true
                        val fetched = ProgressQueries.fetch(db, key, this)
                        if (fetched === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        fetched as ReadingProgress?
                    } catch (e: CancellationException) {
                        throw e
                    } catch (t: Throwable) {
                        null
                    }
                }
                progressState.value = progress
                return Unit
            }

            9 -> {
                // The scope is read on the first run only: a resume (the collection cancelled) finds it cleared.
                ResultChecks.throwOnFailure(output)
                if (!invoked) {
                    val coroutineScope = scope as CoroutineScope
                    // Import events are debounced by 2500 ms, so a burst of events reaches the
                    // collector only once it has been quiet for that long.
                    val changes = FlowOps.debounce(WifiImportServer.events, 2500L)
                    val db = callback as AppDatabase
                    val tipItemIdsState = param1 as MutableState<Boolean>
                    val viewBoundsState = param2 as MutableState<String?>
                    val activity = param3 as MainActivity
                    val collector = ValueCollector(coroutineScope, tipItemIdsState, activity, db, viewBoundsState)
                    scope = null
                    invoked = true
                    // Collecting normally keeps the task suspended for as long as the flow runs,
                    // so Unit is returned only when collection ends.
                    if (changes.collect(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            17 -> {
                val resumed = invoked
                val context: Context
                val progressState: MutableState<Any?>
                if (resumed) {
                    progressState = param1 as MutableState<Any?>
                    context = callback as Context
                } else {
                    ResultChecks.throwOnFailure(output)
                    context = param2 as Context
                    progressState = param3 as MutableState<Any?>
                }
                val result: Any? = try {
                    if (resumed) {
                        ResultChecks.throwOnFailure(output)
                    } else {
                        scope = null
                        // Context and state are copied into callback and param1 so the resume path
                        // finds them after ModelRuntime.prepare suspends.
                        callback = context
                        param1 = progressState
                        invoked = true
                        if (ModelRuntime.prepare(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // The download runs as a blocking call inside this coroutine, and response.use
                    // closes the response on every exit from the block.
                    val client = OkHttpClient()
                    val builder = Request.Builder()
                    builder.url(ModelImport.downloadUrl)
                    val request = builder.build()
                    val response = HttpCall(client, request).execute()
                    response.use { resp ->
                        if (!resp.isSuccessful) {
                            return@use "下载失败 HTTP " + resp.code +
                                "（" + ModelImport.downloadUrl + "）"
                        }
                        // The block's value becomes the task's result: an error text on these
                        // early exits, otherwise whatever ModelImport.importFrom returns.
                        val body = resp.body ?: return@use "下载失败：空响应"
                        // contentLength is -1 when the server sends no length, which selects the
                        // label form without a total.
                        val total = body.contentLength()
                        val partial = File(context.cacheDir, "colorize-model.partial")
                        FileOutputStream(partial).use { stream ->
                            val input: InputStream = body.byteStream()
                            // Data is copied in 64 KiB chunks, and the progress label is refreshed
                            // after every chunk.
                            val buffer = ByteArray(65536)
                            var done = 0L
                            while (true) {
                                val read = input.read(buffer)
                                if (read < 0) {
                                    break
                                }
                                stream.write(buffer, 0, read)
                                done += read.toLong()
                                // Sizes are divided by 1,048,576 and shown with one decimal, so
                                // 3,145,728 bytes out of 52,428,800 gives "3.0/50.0MB".
                                val label = if (total > 0L) {
                                    "下载中 " + String.format("%.1f", done / 1.048576E6) +
                                        "/" + String.format("%.1f", total / 1.048576E6) + "MB"
                                } else {
                                    "下载中 " + String.format("%.1f", done / 1.048576E6) + "MB"
                                }
                                progressState.value = label
                            }
                        }
                        progressState.value = "导入中…（校验需数秒）"
                        // Writing to a separate partial file and renaming it afterwards means the
                        // zip name is only used for a fully written file, and the old zip is
                        // deleted first so the rename has a free target.
                        val target = File(context.cacheDir, "colorize-model.zip")
                        target.delete()
                        if (!partial.renameTo(target)) {
                            return@use "下载文件写入失败"
                        }
                        // The finished zip is read through a 256 KiB buffer and the stream is
                        // closed after the import.
                        BufferedInputStream(FileInputStream(target), 262144).use { modelStream ->
                            ModelImport.importFrom(context, modelStream)
                        }
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (t: Throwable) {
                    // Any other failure becomes an error string returned as the result, using the
                    // exception's class name when it has no message.
                    val message = t.message
                    return "下载失败：" + (message ?: t.javaClass.simpleName)
                }
                return result
            }

            24 -> {
                val statusState = param1 as MutableState<Any?>
                val busyState = param3 as MutableState<Any?>
                // The config stays in scope across the suspension, so url can be read on both the
                // first pass and the resume.
                val config = scope as WebDavConfig
                val url = config.url
                val resumed = invoked
                if (!resumed) {
                    ResultChecks.throwOnFailure(output)
                }
                try {
                    val outcome: Any?
                    if (resumed) {
                        ResultChecks.throwOnFailure(output)
                        // On resume the result arrives wrapped in BoxedResult and is unwrapped
                        // here, so both paths hand the same form to exceptionOrNull.
                        outcome = (output as BoxedResult).value
                    } else {
                        val input = (callback as MutableState<Any?>).value as String
                        // A blank password field is sent as null.
                        val password = if (!input.isBlank()) input else null
                        invoked = true
                        outcome = WebDavClient.listRoot(config, password, this)
                        if (outcome === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    val nameState = param2 as MutableState<Any?>
                    val error = BoxedResult.exceptionOrNull(outcome)
                    if (error == null) {
                        statusState.value = "连接成功：根目录 " + (outcome as Number).toInt() + " 项"
                        if ((nameState.value as String).isBlank()) {
                            val host = url.substringAfter("://", url)
                            nameState.value = host.substringBefore('/', host)
                        }
                    } else {
                        statusState.value = "连接失败：" + error.message + "（已生成可复制诊断）"
                    }
                } catch (e: CancellationException) {
                    // busyState is cleared on every way out: after a normal finish, before
                    // rethrowing cancellation, and when reporting the error itself throws.
                    busyState.value = false
                    throw e
                } catch (t: Throwable) {
                    try {
                        // A failure is reported with the URL and shown as a status message, so the
                        // task still ends normally.
                        ErrorReporter.report("WEBDAV", "测试连接 UI", url, t)
                        val message = t.message
                        statusState.value = "连接失败：" + (message ?: t.javaClass.simpleName) + "（已生成可复制诊断）"
                    } catch (t2: Throwable) {
                        busyState.value = false
                        throw t2
                    }
                }
                busyState.value = false
                return Unit
            }

            20 -> return completeFirst(output)

            // The other kinds stand unchanged in ReaderSuspendTaskOtherKinds.kt (out of the build).
            else -> throw IllegalStateException("ReaderSuspendTask kind $caseIndex")
        }
    }

    private fun completeFirst(output: Any?): Any? {
        // Several kind 20 tasks share this deferred, the counter in param2 and the candidate list
        // in param3.
        val deferred = param1 as kotlinx.coroutines.CompletableDeferred<Any?>
        val value = callback as String
        val resumed = invoked
        if (!resumed) {
            ResultChecks.throwOnFailure(output)
        }
        try {
            if (resumed) {
                ResultChecks.throwOnFailure(output)
            } else {
                val action = scope as Function2<Any?, Any?, Any?>
                invoked = true
                // The action receives the candidate string and runs as a suspending call with this
                // task as its continuation.
                if (action.invoke(value, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // The first candidate that succeeds completes the deferred with its string, and later
            // complete calls from other candidates have no effect.
            deferred.complete(value)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            // 全部候选都失败时才以异常结束
            if ((param2 as AtomicInteger).incrementAndGet() == (param3 as List<*>).size) {
                deferred.completeExceptionally(t)
            }
        }
        return Unit
    }
}
