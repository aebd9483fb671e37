@file:JvmName("TextHelpers")
@file:JvmMultifileClass
package unnamed

// TextHelpers: data-class toString steps of the shrunk build.

/** The toString ending: appends the last value and the end, returns the text. */
@JvmName("finishWith")
fun textHelpersFinishWith(value: Any?, end: String?, builder: StringBuilder): String = builder.append(value).append(end).toString()
