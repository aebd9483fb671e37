/*
 * Wraps a DensityScope, forwarding font scale, density and every unit conversion unchanged to the
 * delegate, and adds a mutex with two public flags that coroutines use to coordinate. One
 * coroutine takes the mutex through acquireLock; others call awaitUnlocked, which either returns
 * at once because a flag is already set or suspends until the mutex is free, then reports the
 * locked flag.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex

class MutexDensity(val delegate: DensityScope) : DensityScope {
    var locked = false
    var pending = false
    /**
     * Created unlocked, so awaitUnlocked returns straight away until acquireLock has run.
     */
    val mutex: Mutex = Mutex(false)

    override val fontScale: Float get() = delegate.fontScale
    override val density: Float get() = delegate.density

    override fun intPxToDp(i: Int): Float = delegate.intPxToDp(i)
    override fun dpToPx(f: Float): Float = delegate.dpToPx(f)
    override fun spToRoundedPx(l: Long): Int = delegate.spToRoundedPx(l)
    override fun toPackedSp(f: Float): Long = delegate.toPackedSp(f)
    override fun dpToRoundedPx(f: Float): Int = delegate.dpToRoundedPx(f)
    override fun toDpSize(l: Long): Long = delegate.toDpSize(l)
    override fun toPxOffset(l: Long): Long = delegate.toPxOffset(l)
    override fun spToPx(l: Long): Float = delegate.spToPx(l)
    override fun packedSpToFontScaled(l: Long): Float = delegate.packedSpToFontScaled(l)
    override fun pxToPackedSp(f: Float): Long = delegate.pxToPackedSp(f)
    override fun pxToDp(f: Float): Float = delegate.pxToDp(f)

    // Takes the mutex without releasing it and clears both flags.
    suspend fun acquireLock() {
        mutex.lock()
        locked = false
        pending = false
    }

    // Waits for the mutex to be released unless either flag is already set.
    suspend fun awaitUnlocked(): Boolean {
        // Locking and then immediately unlocking holds nothing; it only suspends until the current
        // holder lets go. Setting either flag beforehand lets callers skip that wait entirely.
        if (!locked && !pending) {
            mutex.lock()
            mutex.unlock()
        }
        // Read after any wait, so it reflects whatever another coroutine set while this one was
        // suspended.
        return locked
    }
}
