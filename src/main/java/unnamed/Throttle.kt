package unnamed

import java.util.concurrent.Semaphore

/**
 * The request pacing of one WebDavClient: after a throttling reply, requests until [pausedUntil]
 * are spaced out (next free slot [nextSlot]); [permits] bounds the requests in flight.
 */
class Throttle(@JvmField val clock: Function0<Long>, @JvmField val sleeper: Function1<Long, Unit>) {
    @JvmField
    val lock = Any()

    @JvmField
    var pausedUntil = 0L

    @JvmField
    var nextSlot = 0L

    @JvmField
    val permits = Semaphore(4)
}
