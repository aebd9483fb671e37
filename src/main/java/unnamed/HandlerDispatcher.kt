/*
 * Holds a queue of DispatchHandler entries, backed at first by a 16-slot array, and hands each
 * event to every handler in queue order.
 */
package unnamed

class HandlerDispatcher {
    @JvmField
    val handlers = Queue(arrayOfNulls<DispatchHandler>(16))

    suspend fun dispatch(event: Rect2) {
        // Size is read once, so handlers added during dispatch are not reached.
        val size = handlers.size
        if (size <= 0) {
            return
        }
        val content = handlers.content
        var i = 0
        do {
            AppUtils2.emitIfActive(content[i] as DispatchHandler, event)
        } while (++i < size)
    }
}
