@file:JvmName("vt4")
@file:JvmMultifileClass
package unnamed

// vt4: a shrunk name of kotlin-stdlib's StringsKt (kotlin.text) statics. Trailing `mask` ints are
// the `$default` bit masks of the original calls.

@JvmName("p0")
fun vt4P0IsBlank(text: CharSequence): Boolean = text.isBlank()

@JvmName("M0")
fun vt4M0Trim(text: CharSequence): CharSequence = text.trim()

@JvmName("Q0")
fun vt4Q0Trim(text: CharSequence): CharSequence = text.trim()

/** K0(n, s): the first n characters of s. */
@JvmName("K0")
fun vt4K0Take(n: Int, text: String): String = text.take(n)

/** t0(length, s): s padded on the left with '0' to length characters. */
@JvmName("t0")
fun vt4T0PadStart(length: Int, text: String): String = text.padStart(length, '0')

@JvmName("e0")
fun vt4E0Contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)

@JvmName("f0")
fun vt4F0ContainsChar(text: CharSequence, c: Char): Boolean = text.contains(c)

@JvmName("v0")
fun vt4V0RemovePrefix(text: String, prefix: CharSequence): String = text.removePrefix(prefix)

/** n0(text, other, startIndex, ignoreCase, mask): indexOf$default (mask bit 1 startIndex, 2 ignoreCase). */
@JvmName("n0")
fun vt4N0IndexOf(text: CharSequence, other: String, startIndex: Int, ignoreCase: Boolean, mask: Int): Int =
    text.indexOf(other, if (mask and 2 != 0) 0 else startIndex, if (mask and 4 != 0) false else ignoreCase)

@JvmName("F0")
fun vt4F0SubstringAfter(text: String, delimiter: String, missing: String): String = text.substringAfter(delimiter, missing)

@JvmName("E0")
fun vt4E0SubstringAfter(text: String, delimiter: Char, missing: String): String = text.substringAfter(delimiter, missing)

@JvmName("H0")
fun vt4H0SubstringBefore(text: String, delimiter: Char, missing: String): String = text.substringBefore(delimiter, missing)

@JvmName("P0")
fun vt4P0TrimEnd(text: String, c: Char): String = text.trimEnd(c)

/** A0(text, delimiters, mask): split$default with ignoreCase and limit defaulted. */
@JvmName("A0")
fun vt4A0Split(text: CharSequence, delimiters: CharArray, mask: Int): List<String> = text.split(*delimiters)
