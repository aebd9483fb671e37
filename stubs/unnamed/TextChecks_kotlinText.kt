/*
 * Pass straight on to kotlin.text's isBlank and isNullOrBlank.
 */
@file:JvmName("TextChecks")
@file:JvmMultifileClass
package unnamed

// TextChecks: kotlin.text isBlank / isNullOrBlank.

@JvmName("isBlank")
fun textChecksIsBlank(text: CharSequence): Boolean = text.isBlank()

@JvmName("isNullOrBlank")
fun textChecksIsNullOrBlank(text: CharSequence?): Boolean = text.isNullOrBlank()

