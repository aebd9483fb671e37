/*
 * Suspends while a KeyCollector built from keys and mode collects the bus flow.
 */
package unnamed

internal suspend fun PageEventBus.collectKeys(keys: KeyList, mode: Byte) {
    flow.collect(
        KeyCollector(keys, mode),
    )
}
