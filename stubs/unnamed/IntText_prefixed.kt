@file:JvmName("IntText")
@file:JvmMultifileClass
package unnamed

// adapter: IntText (merged statics) -> outlined string templates. See stubs/NAMES.md.

/** "$prefix$v" (ReaderNavContent's "Reader-" key). */
@JvmName("withPrefix")
fun intTextWithPrefix(v: Int, prefix: String?): String = "$prefix$v"
