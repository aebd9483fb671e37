@file:JvmName("vt4")
@file:JvmMultifileClass
package unnamed

// vt4: a shrunk name of kotlin-stdlib's StringsKt (kotlin.text) statics. Trailing `mask` ints are
// the `$default` bit masks of the original calls.

/** n0(text, other, startIndex, ignoreCase, mask): indexOf$default (mask bit 1 startIndex, 2 ignoreCase). */
@JvmName("n0")
fun vt4N0IndexOf(text: CharSequence, other: String, startIndex: Int, ignoreCase: Boolean, mask: Int): Int =
    text.indexOf(other, if (mask and 2 != 0) 0 else startIndex, if (mask and 4 != 0) false else ignoreCase)

/** A0(text, delimiters, mask): split$default with ignoreCase and limit defaulted. */
@JvmName("A0")
fun vt4A0Split(text: CharSequence, delimiters: CharArray, mask: Int): List<String> = text.split(*delimiters)
