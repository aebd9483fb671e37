@file:JvmName("TextUtil")
@file:JvmMultifileClass
package unnamed

// TextUtil: string concatenation statics the shrunk build merged.

/** The five texts joined in order. */
@JvmName("concat")
fun textUtilConcat(a: String, b: String, c: String, d: String, e: String): String = a + b + c + d + e
