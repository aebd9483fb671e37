/*
 * The split here ignores its mask and always uses kotlin.text's defaults, ignoreCase false and no
 * limit.
 */
@file:JvmName("StringExt")
@file:JvmMultifileClass
package unnamed

// StringExt (DigestAuth): kotlin.text split / trim.

@JvmName("split")
fun stringExtSplit(text: CharSequence, delimiters: CharArray, mask: Int): List<String> = text.split(*delimiters)

@JvmName("trim")
fun stringExtTrim(text: CharSequence): CharSequence = text.trim()
