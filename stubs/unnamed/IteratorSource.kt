// Adapter: IteratorSource, EntryIterator (merged iterator classes of the shrunk build) -> kotlin's
// ArrayIterator (`array.iterator()`) and an Iterable's own iterator. See stubs/NAMES.md.
package unnamed

/**
 * `new IteratorSource(array)`, `new IteratorSource(entries, (byte) 0)`: the elements of an array
 * or of an Iterable (an enum's `entries`), in order. Kind 0 is the only kind the callers use.
 */
class IteratorSource private constructor(private val delegate: Iterator<Any?>) : Iterator<Any?> by delegate {
    constructor(array: Array<Any?>) : this(array.iterator())

    constructor(source: Any?, @Suppress("UNUSED_PARAMETER") kind: Byte) : this(iteratorOf(source))
}

/** `new EntryIterator(entries, (byte) 0)`: the elements of an enum's `entries`, in order. */
class EntryIterator(source: Any?, @Suppress("UNUSED_PARAMETER") kind: Byte) : Iterator<Any?> by iteratorOf(source)

@Suppress("UNCHECKED_CAST")
private fun iteratorOf(source: Any?): Iterator<Any?> = when (source) {
    is Array<*> -> (source as Array<Any?>).iterator()
    is Iterable<*> -> (source as Iterable<Any?>).iterator()
    else -> throw IllegalArgumentException("not iterable: $source")
}
