/*
 * Sets the lock or pending flag by mode, then releases the mutex.
 */
package unnamed

/** 按模式设置对应标志后释放互斥锁。 */
internal suspend fun unlockFlag(flagDensity: MutexDensity, modeValue: Int) {
    when (modeValue) {
        0, 3, 7 -> flagDensity.isLocked = true
        else -> flagDensity.isPending = true
    }
    flagDensity.mutex.unlock()
}
