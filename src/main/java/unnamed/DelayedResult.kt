/*
 * Suspends until NetworkGate.awaitNetworkProbe completes and returns its result unchanged.
 */
package unnamed

class DelayedResult {
    suspend fun run(): Any? {
        return NetworkGate.awaitNetworkProbe()
    }
}
