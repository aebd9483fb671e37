/*
 * Collects caught exceptions into a bounded, deduplicated list that the UI observes through a
 * shared StateFlow. invokeSafely runs a suspend block and passes any failure other than
 * cancellation to recordException. recordException logs the exception and builds a signature from
 * the location, class name and message. It then rewrites the shared list with a compare-and-set
 * retry loop, merging repeats into one entry. formatEntry and stackTraceToString turn entries and
 * throwables into display text.
 */
package unnamed

import android.util.Log
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.statics.ListUtils
import unnamed.statics.StringUtils

object ExceptionReporter {

    // 最多保留的条目数
    private const val STORE_LIMIT = 10

    /**
     * entries exposes this same flow object, so a write through either name is seen by both.
     */
    private val store = MutableStateFlow<List<ErrorEntry>>(emptyList())

    // 条目列表（错误对话框关闭时由 ValueProducer kind 3 清空）
    @JvmField val entries: MutableStateFlow<List<ErrorEntry>> = store

    // 新条目的编号，每次新增 +1
    private var nextId: Long = 1L

    /**
     * Synchronized on the object so concurrent callers never get the same id; the post-increment
     * hands out the current value, so ids start at 1.
     */
    private fun takeId(): Long = synchronized(this) { nextId++ }

    // 单条记录格式化为展示文本：【位置】次数、异常类与消息、栈
    @JvmStatic fun formatEntry(entry: ErrorEntry): String {
        val message = entry.message
        val count = entry.count
        // Only repeats get a count suffix; a first occurrence (count 1) shows none.
        val countText = if (count > 1) ObjectUtils.concatIntString(count, " ×") else ""
        // A null or empty message adds nothing, so the line never ends in a stray colon.
        val messageText = if (!StringUtils.isNullOrEmpty(message)) ": " + message else ""
        val where = entry.where
        val errorClass = entry.errorClass
        val stack = entry.stack
        return "【$where】$countText\n$errorClass$messageText\n$stack"
    }

    // 最多显示的栈帧数，完整栈见 logcat tag DiagLoad
    private const val STACK_LINE_LIMIT = 40

    // 异常类名与消息 + cause 链 + 截断后的栈
    fun stackTraceToString(e: Throwable): String {
        val message = e.message
        val builder = StringBuilder(e.javaClass.name + (if (message != null) ": " + message else ""))
        builder.append('\n')

        // cause 链最多展开 5 层
        var cause = e.cause
        var i = 0
        // At most five causes are printed, which also bounds the loop if a cause chain loops back
        // on itself; only each cause's class and message appear, never its frames.
        while (cause != null && i < 5) {
            val name = cause.javaClass.name
            val causeMessage = cause.message
            builder.append("Caused by: " + name + (if (causeMessage != null) ": " + causeMessage else ""))
            builder.append('\n')
            cause = cause.cause
            i++
        }

        val stackTrace = e.stackTrace
        val iterable: Iterable<StackTraceElement> =
            if (STACK_LINE_LIMIT >= stackTrace.size) {
                stackTrace.toList()
            } else {
                stackTrace.copyOfRange(0, STACK_LINE_LIMIT).asList()
            }

        val iterator = iterable.iterator()
        while (iterator.hasNext()) {
            builder.append("  at " + iterator.next())
            builder.append('\n')
        }

        // With 55 frames, 40 are printed and omitted is 15; with 40 or fewer the value is zero or
        // negative and no note is added.
        val omitted = stackTrace.size - STACK_LINE_LIMIT
        if (omitted > 0) {
            builder.append("  …（省略 $omitted 帧，完整栈见 logcat tag DiagLoad）")
            builder.append('\n')
        }

        return builder.toString()
    }

    // 记录异常：同 signature 已存在则 count+1 并移到列表末尾，否则追加新条目
    fun recordException(where: String, e: Throwable) {
        Log.e("DiagLoad", "[" + where + "] 拦截加载异常", e)
        val name = e.javaClass.name
        val message = e.message
        // A null message and an empty message give the same signature, so they merge into one
        // entry.
        val signature = "$where|$name|${message ?: ""}"
        val currentTimeMillis = System.currentTimeMillis()

        // Declared outside the retry loop so a failed compare-and-set reuses the id already taken
        // instead of consuming another.
        var newId = 0L
        while (true) {
            val value = store.value
            val existing = value.findLast { it.signature == signature }
            val entry: ErrorEntry
            val iterable = value

            if (existing != null) {
                // 命中：count+1，更新栈和时间，保留原编号
                val count = existing.count + 1
                val stack = stackTraceToString(e)
                val id = existing.entryId
                val oldWhere = existing.where
                val errorClass = existing.errorClass
                val oldMessage = existing.message
                val oldSignature = existing.signature
                // A merged entry keeps its original id, location, class, message and signature;
                // only the stack, count and time change.
                entry = ErrorEntry(id, oldWhere, errorClass, oldMessage, stack, count, currentTimeMillis, oldSignature)
            } else {
                // 新条目：分配编号，count=1
                val newMessage = e.message ?: ""
                if (newId == 0L) newId = takeId()
                entry = ErrorEntry(newId, where, e.javaClass.name, newMessage, stackTraceToString(e), 1, currentTimeMillis, signature)
            }

            // 移除同 signature 的旧条目，再把 entry 追加到末尾
            val list = ArrayList<ErrorEntry>()
            for (item in iterable) {
                if (item.signature != signature) {
                    list.add(item)
                }
            }
            // The compare only succeeds if no other thread replaced the list since it was read;
            // otherwise the loop rereads and rebuilds. Removing the old copy and appending keeps
            // the newest occurrence last before ListUtils.lastN trims to STORE_LIMIT.
            if (store.compareAndSet(value, ListUtils.lastN(STORE_LIMIT, ListUtils.append(list, entry)))) {
                return
            }
        }
    }

    // 执行 block：取消异常照常抛出，其余异常记录后返回 null
    suspend fun <T> invokeSafely(where: String, block: suspend () -> T): T? {
        // Cancellation is rethrown so coroutine cancellation still propagates; any other
        // Throwable, Errors included, is recorded and yields null, which a caller cannot tell
        // apart from a block that returned null.
        return try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            recordException(where, e)
            null
        }
    }
}
