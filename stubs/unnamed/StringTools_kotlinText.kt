@file:JvmName("StringTools")
@file:JvmMultifileClass
package unnamed

// StringTools: kotlin.text trim and the identity String conversion of the shrunk build.

@JvmName("toJavaString")
fun stringToolsToJavaString(text: String): String = text

@JvmName("trim")
fun stringToolsTrim(text: CharSequence): CharSequence = text.trim()

