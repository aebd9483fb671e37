/*
 * Emits START to the wrapped collector on the first positive count only. The shared flag then
 * suppresses every later value, and zero never emits.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

class StartOnceCollector(
    private val started: Ref.BooleanRef,
    private val collector: FlowCollector<SharingCommand>
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        if (value > 0 && !started.element) {
            started.element = true
            collector.emit(SharingCommand.START)
        }
    }
}
