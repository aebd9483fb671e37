@file:JvmName("Strings")
@file:JvmMultifileClass
package unnamed

// Strings (compose part): kotlin-stdlib's string concatenation as the shrunk build calls it.

@JvmName("concat")
fun stringsConcat(a: String?, b: String?): String = a + b
