// Adapter: kotlin.coroutines.intrinsics.CoroutineSingletons is internal to kotlin-stdlib, so Kotlin
// callers of CoroutineSingletons.COROUTINE_SUSPENDED get the same marker object from here (Java
// callers import the real enum). See stubs/NAMES.md.
package unnamed

object CoroutineSingletons {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
