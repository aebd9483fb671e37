@file:JvmName("CharUtils")
@file:JvmMultifileClass
package unnamed

// CharUtils (WebDavClient): kotlin.text Char.isWhitespace.

@JvmName("isWhitespace")
fun charUtilsIsWhitespace(c: Char): Boolean = c.isWhitespace()
