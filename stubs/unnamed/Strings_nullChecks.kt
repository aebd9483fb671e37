@file:JvmName("Strings")
@file:JvmMultifileClass
package unnamed

// Strings (null check part): kotlin-stdlib's parameter null checks (Intrinsics) under the shrunk name.

/** Throws NullPointerException when any of [values] is null. */
@JvmName("requireAllNonNull")
fun stringsRequireAllNonNull(vararg values: Any?) {
    values.forEachIndexed { i, value -> if (value == null) throw NullPointerException("argument $i is null") }
}
