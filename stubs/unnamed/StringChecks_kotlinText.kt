/*
 * Pass straight on to kotlin.text's isBlank and startsWith.
 */
@file:JvmName("StringChecks")
@file:JvmMultifileClass
package unnamed

// StringChecks: kotlin.text isBlank / startsWith.

@JvmName("isBlank")
fun stringChecksIsBlank(text: CharSequence): Boolean = text.isBlank()

@JvmName("startsWith")
fun stringChecksStartsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)

