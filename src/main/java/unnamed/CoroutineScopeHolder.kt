package unnamed

/**
 * One AI colorize session (ColorizeEngine.beginSession): starting a new session marks the one
 * before it cancelled, and a colorize pass whose session is cancelled or no longer current drops
 * its result. The pages loaded for an upscale carry it down to ColorizeEngine.colorize.
 */
class CoroutineScopeHolder {
    @JvmField
    @Volatile
    var cancelled: Boolean = false
}
