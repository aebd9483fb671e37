@file:JvmName("StringUtils")
@file:JvmMultifileClass
package unnamed

// StringUtils: kotlin-stdlib's StringsKt statics (the same members as in StringUtils_shared.kt; one
// of the two goes at merge).

@JvmName("isBlank")
fun stringUtilsIsBlank(text: CharSequence): Boolean = text.isBlank()

/** take(n, s): the first n characters of s. */
@JvmName("take")
fun stringUtilsTake(n: Int, text: String): String = text.take(n)
