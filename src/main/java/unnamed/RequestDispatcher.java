/*
 * Deduplicating job queue. submit builds a JobRequest and enqueues it on the image or metadata
 * priority queue only when jobsByKey has no live job for that key, returning a handle that names
 * the key. complete stores the result, removes the key so it can be submitted again, and calls
 * each registered listener. addListener attaches to a live job or answers at once; callbacks run
 * on the calling thread with exceptions swallowed.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicLong;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;

/**
 * 请求调度器：按任务类型把请求放入图片队列或元数据队列，同一个键只保留一个进行中的任务。
 */
public final class RequestDispatcher {

    public final CoroutineScope engine;
    public final TaskDispatcher memoryCache;
    public final TaskDispatcher diskCache;
    /**
     * Source of increasing sequence ids; the first submit gets 1.
     */
    public final AtomicLong sequenceCounter;
    public final PriorityBlockingQueue imageQueue;
    public final PriorityBlockingQueue metadataQueue;
    /**
     * Maps each key to the ListenerHolder of its live job, from submit until complete removes it.
     */
    public final ConcurrentHashMap jobsByKey;
    public final ConcurrentHashMap completedJobs;
    public final ConcurrentLinkedQueue pendingCallbacks;
    public volatile long sequence;

    public RequestDispatcher(CoroutineScope engine, TaskDispatcher memoryCache, TaskDispatcher diskCache) {
        super();
        this.engine = engine;
        this.memoryCache = memoryCache;
        this.diskCache = diskCache;
        this.sequenceCounter = new AtomicLong(0L);
        this.imageQueue = new PriorityBlockingQueue();
        this.metadataQueue = new PriorityBlockingQueue();
        this.jobsByKey = new ConcurrentHashMap();
        this.completedJobs = new ConcurrentHashMap();
        this.pendingCallbacks = new ConcurrentLinkedQueue();
    }

    public final void addListener(
            ValueHolder3 handle,
            Function1 callback
    ) {
        // complete removes the key, so a lookup after it finishes gets the not-found failure; the
        // stored result is delivered here only between completed being set and the removal.
        ListenerHolder listenerHolder = (ListenerHolder) jobsByKey.get(handle.value);
        if (listenerHolder == null || listenerHolder.completed) {
            if (listenerHolder != null) {
                TaskResult finished = listenerHolder.result;
                if (finished != null) {
                    try {
                        callback.invoke(finished);
                    } catch (Throwable ignored) {
                    }
                    return;
                }
            }
            kotlin.Result.Failure failure = new kotlin.Result.Failure(new IllegalStateException("任务不存在: " + handle.value));
            callback.invoke(new TaskResult(failure));
            return;
        }
        // The result is checked again under the listener lock: the callback is registered only if no
        // result is set yet, otherwise it is called here, so a completion that landed between the
        // lookup and the add still reaches this callback exactly once.
        TaskResult storeResult;
        synchronized (listenerHolder.listeners) {
            storeResult = listenerHolder.result;
            if (storeResult == null) {
                listenerHolder.listeners.add(callback);
            }
        }
        if (storeResult != null) {
            try {
                callback.invoke(storeResult);
            } catch (Throwable ignored) {
            }
        }
    }

    public final void complete(
            ListenerHolder listenerHolder,
            Object t
    ) {
        // A second complete for the same holder returns here without changing the result or
        // notifying again.
        if (listenerHolder.completed) {
            return;
        }
        // The result is set before the listener snapshot is taken under the lock, which pairs with
        // the locked check in addListener.
        listenerHolder.result = new TaskResult(t);
        listenerHolder.completed = true;
        jobsByKey.remove(listenerHolder.owner.key);
        Iterable snapshot;
        synchronized (listenerHolder.listeners) {
            snapshot = ListUtils.snapshot(listenerHolder.listeners);
        }
        // Each listener gets its own TaskResult around the same value, and one throwing listener
        // does not stop the rest.
        for (Object listener : snapshot) {
            try {
                ((Function1) listener).invoke(new TaskResult(t));
            } catch (Throwable ignored) {
            }
        }
    }

    public final ValueHolder3 submit(
            Object key,
            LoadPriority loadPriority,
            Priority priority,
            boolean atFront,
            Function1 callback
    ) {
        long startMark = atFront ? 0L : -1L;
        long sequenceId = sequenceCounter.incrementAndGet();
        TargetType targetType;
        // BACKGROUND priority or a load level of 4 or more sends the job to the metadata queue;
        // level 3 with any other priority goes to the image queue.
        if (priority != Priority.BACKGROUND && loadPriority.level < 4) {
            targetType = TargetType.IMAGE;
        } else {
            targetType = TargetType.METADATA;
        }
        JobRequest jobRequest = new JobRequest(
                sequenceId,
                key,
                loadPriority,
                targetType,
                priority,
                startMark,
                callback
        );
        ListenerHolder listenerHolder = new ListenerHolder(jobRequest);
        // Only the first submit for a live key enqueues; a duplicate's request and callback are
        // not kept, and it gets a handle to the same key.
        if (this.jobsByKey.putIfAbsent(key, listenerHolder) == null) {
            PriorityBlockingQueue queue = targetType == TargetType.IMAGE ? this.imageQueue : this.metadataQueue;
            queue.put(jobRequest);
        }
        return new ValueHolder3(key);
    }
}
