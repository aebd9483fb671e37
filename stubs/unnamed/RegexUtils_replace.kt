@file:JvmName("RegexUtils")
@file:JvmMultifileClass
package unnamed

// RegexUtils: kotlin-stdlib's StringsKt statics that the shrunk build merged; each hands on to it.

/** StringsKt.replace(String, String, String, Boolean). */
@JvmName("replace")
fun regexUtilsReplace(text: String, oldValue: String, newValue: String, ignoreCase: Boolean): String =
    text.replace(oldValue, newValue, ignoreCase)
