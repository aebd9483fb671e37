package unnamed

/** Calls [LockProvider.lock] with no owner by default. */
suspend fun LockProvider.lock(owner: Any? = null) {
  // Kotlin picks a member with this signature over this extension.
  return lock(owner)
}

/** Calls [LockProvider.tryLock] with no owner by default. */
fun LockProvider.tryLock(owner: Any? = null): Boolean {
  return tryLock(owner)
}

/** Calls [LockProvider.unlock] with no owner by default. */
fun LockProvider.unlock(owner: Any? = null) {
  return unlock(owner)
}
