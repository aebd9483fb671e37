@file:JvmName("cu4")
@file:JvmMultifileClass
package unnamed

// cu4 (kotlin-stdlib part): StringsKt statics under a shrunk name.

@JvmName("Y")
fun cu4Y(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)

@JvmName("S")
fun cu4S(a: Any?, b: Any?): Boolean = a == b

