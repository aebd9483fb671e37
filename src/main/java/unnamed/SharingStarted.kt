/*
 * Offers the start policies: shared Eagerly and Lazily instances, plus WhileSubscribed, which
 * builds a new policy on each call.
 */
package unnamed

object SharingStarted {
    val Eagerly: SharingStartedPolicy = EagerlySharingStarted()

    val Lazily: SharingStartedPolicy = SharingStartedLazily()

    fun WhileSubscribed(stopTimeoutMillis: Long = 0, replayExpirationMillis: Long = Long.MAX_VALUE): SharingStartedPolicy =
        SharingStartedWhileSubscribed(stopTimeoutMillis, replayExpirationMillis)
}
