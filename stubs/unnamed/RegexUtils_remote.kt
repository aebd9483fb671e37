@file:JvmName("RegexUtils")
@file:JvmMultifileClass
package unnamed

// RegexUtils (WebDavClient, DigestAuth): kotlin.text equals(ignoreCase), toLongOrNull(radix), replace.

@JvmName("equalsIgnoreCase")
fun regexUtilsEqualsIgnoreCase(a: String?, b: String?): Boolean = a.equals(b, ignoreCase = true)

@JvmName("parseLongOrNull")
fun regexUtilsParseLongOrNull(radix: Int, text: String): Long? = text.toLongOrNull(radix)

@JvmName("replaceLiteral")
fun regexUtilsReplaceLiteral(text: String, oldValue: String, newValue: String, ignoreCase: Boolean): String =
    text.replace(oldValue, newValue, ignoreCase)
