package unnamed

/**
 * A small least-recently-used cache of at most [maxSize] entries (the mockup cache, the text
 * layout cache): a read refreshes an entry, a put past the limit drops the eldest.
 */
class CacheMap(private val maxSize: Int) {
    @JvmField
    val entries: LinkedHashMap<Any?, Any?> = object : LinkedHashMap<Any?, Any?>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Any?, Any?>?): Boolean = size > maxSize
    }

    @Synchronized
    fun get(key: Any?): Any? = entries[key]

    /** Stores [value] under [key]; returns the value it replaces, or null. */
    @Synchronized
    fun put(key: Any?, value: Any?): Any? = entries.put(key, value)
}
