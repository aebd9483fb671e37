/*
 * Calls the block with the given state and the spec's packed value wrapped in a DimensionValue.
 */
package unnamed

suspend fun runDelayed(block: suspend (MutexDensity, DimensionValue) -> Unit, state: MutexDensity, spec: JobHandle) {
    block(state, DimensionValue(spec.packed))
}
