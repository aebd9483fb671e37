@file:JvmName("vt4")
@file:JvmMultifileClass
package unnamed

// vt4: a shrunk name of kotlin-stdlib's StringsKt statics (the same members as in vt4_shared.kt; one
// of the two goes at merge).

@JvmName("p0")
fun vt4P0IsBlank(text: CharSequence): Boolean = text.isBlank()

/** K0(n, s): the first n characters of s. */
@JvmName("K0")
fun vt4K0Take(n: Int, text: String): String = text.take(n)
