@file:JvmName("CharExt")
@file:JvmMultifileClass
package unnamed

// CharExt (DigestAuth): kotlin.text Char.isWhitespace.

@JvmName("isWhitespace")
fun charExtIsWhitespace(c: Char): Boolean = c.isWhitespace()
