/*
 * Suspends until the holder's pointer converter has finished its primary job (variant 0) or its
 * secondary one, and ignores the value it yields.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class PrefetchCoroutine(val holder: ConverterHolder, val variant: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val controller = holder.pointerConverter
        if (variant == 0.toByte()) {
            controller.primary.await()
        } else {
            controller.secondary.await()
        }
    }
}
