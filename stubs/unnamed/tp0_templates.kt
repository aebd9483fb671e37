@file:JvmName("tp0")
@file:JvmMultifileClass
package unnamed

// tp0 (kotlin-stdlib part): an outlined string template (text, value, text).

@JvmName("j")
fun tp0J(s1: String?, v: Any?, s2: Any?): String = "$s1$v$s2"

