@file:JvmName("LongText")
@file:JvmMultifileClass
package unnamed

// adapter: LongText (merged statics) -> outlined string templates. See stubs/NAMES.md.

/** "$prefix$v" (ReaderNavContent's "OnlineBrowse-" and "Shelf-" keys). */
@JvmName("withPrefix")
fun longTextWithPrefix(v: Long, prefix: String?): String = "$prefix$v"
