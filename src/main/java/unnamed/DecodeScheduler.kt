package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.runBlocking

/**
 * One submitted decode. Jobs run by [priority] (LoadPriority order), then in submission order. The
 * result is a kotlin.Result: the task's value, or the Throwable it failed with.
 */
class DecodeHandle internal constructor(
    @JvmField val key: Any,
    @JvmField val priority: LoadPriority,
    @JvmField val kind: DecodeKind,
    private val sequence: Long,
    private val task: suspend () -> Any?,
) : Comparable<DecodeHandle> {
    private var done = false
    private var result: Any? = null
    private val callbacks = ArrayList<Function1<Any?, Unit>>()

    override fun compareTo(other: DecodeHandle): Int =
        compareValuesBy(this, other, { it.priority.ordinal }, { it.sequence })

    internal fun run() {
        val value: Any? = runCatching { runBlocking { task() } }
        val toCall = synchronized(this) {
            result = value
            done = true
            ArrayList(callbacks).also { callbacks.clear() }
        }
        toCall.forEach { DecodeScheduler.post(it, value) }
    }

    internal fun addCallback(callback: Function1<Any?, Unit>) {
        val value = synchronized(this) {
            if (!done) {
                callbacks.add(callback)
                return
            }
            result
        }
        DecodeScheduler.post(callback, value)
    }
}

/**
 * The page loader's decode queue: [submit] queues a job on a small pool of worker threads, ordered
 * by priority; with dedupe, a key already queued or running gets its handle back instead of a second
 * decode. [whenDone] hands the result to a callback on the main thread, as a boxed kotlin.Result.
 */
class DecodeScheduler @JvmOverloads constructor(threads: Int = 2) {
    private val sequence = AtomicLong()
    private val active = HashMap<Any, DecodeHandle>()
    private val executor = ThreadPoolExecutor(
        threads, threads, 30L, TimeUnit.SECONDS, PriorityBlockingQueue<Runnable>(),
    ) { runnable -> Thread(runnable, "decode").apply { isDaemon = true } }

    private inner class Job(val handle: DecodeHandle) : Runnable, Comparable<Job> {
        override fun run() {
            try {
                handle.run()
            } finally {
                synchronized(active) {
                    if (active[handle.key] === handle) active.remove(handle.key)
                }
            }
        }

        override fun compareTo(other: Job): Int = handle.compareTo(other.handle)
    }

    /** [task] is a suspend function taking no argument (a Function1 over its Continuation). */
    fun submit(key: Any, priority: LoadPriority, kind: DecodeKind, dedupe: Boolean, task: Any): DecodeHandle {
        @Suppress("UNCHECKED_CAST")
        val block = task as suspend () -> Any?
        synchronized(active) {
            if (dedupe) active[key]?.let { return it }
            val handle = DecodeHandle(key, priority, kind, sequence.getAndIncrement(), block)
            active[key] = handle
            executor.execute(Job(handle))
            return handle
        }
    }

    fun whenDone(handle: DecodeHandle, callback: Function1<Any?, Unit>) {
        handle.addCallback(callback)
    }

    companion object {
        private val main by lazy { Handler(Looper.getMainLooper()) }

        internal fun post(callback: Function1<Any?, Unit>, value: Any?) {
            main.post { callback.invoke(value) }
        }
    }
}
