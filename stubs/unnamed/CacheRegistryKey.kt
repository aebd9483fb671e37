package unnamed

/** Adapter: `CacheRegistryKey` is Kotlin's synchronized `lazy { }` ([Lazy.value] is getValue()). */
class CacheRegistryKey(initializer: () -> Any?) : Lazy<Any?> by lazy(initializer)
