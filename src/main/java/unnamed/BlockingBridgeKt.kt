package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.newCoroutineContext

fun <T> runBlocking(context : CoroutineContext = EmptyCoroutineContext, block : suspend CoroutineScope.() -> T) : T {
    val currentThread = Thread.currentThread()
    // Pick the event loop based on the interceptor of the passed `context`
    val contextInterceptor = context[ContinuationInterceptor]
    val eventLoop: EventLoop?
    val newContext: CoroutineContext
    if (contextInterceptor == null) {
        // No interceptor in the context: run on this thread's event loop
        eventLoop = ThreadLocalEventLoop.eventLoop
        // Adding the event loop makes it the interceptor, so the coroutine runs on the calling
        // thread.
        newContext = AppCoroutineScope.newCoroutineContext(context + eventLoop)
    } else {
        // Use the context's interceptor if it is an event loop that asks for it,
        // else take an existing thread-local event loop if present (but don't create one)
        eventLoop = (contextInterceptor as? EventLoop)?.takeIf { it.shouldBeProcessedFromContext() }
            ?: ThreadLocalEventLoop.currentOrNull()
        // The caller's interceptor is kept unchanged, and eventLoop may be null here.
        newContext = AppCoroutineScope.newCoroutineContext(context)
    }
    // The coroutine is bound to the calling thread, which it blocks while it runs.
    val coroutine = BlockingCoroutine<T>(newContext, currentThread, eventLoop)
    coroutine.start(CoroutineStart.DEFAULT, coroutine, block)
    // Blocks the calling thread until the coroutine finishes, then returns its result.
    return coroutine.joinBlocking()
}
