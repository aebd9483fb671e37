@file:JvmName("DataHelpers")
@file:JvmMultifileClass
package unnamed

// adapter: DataHelpers (merged statics), more members -> Kotlin parameter null checks. See stubs/NAMES.md.

@JvmName("checkNotNull")
fun dataHelpersCheckNotNullK2(vararg values: Any?) {
    values.forEachIndexed { i, value -> if (value == null) throw NullPointerException("argument $i is null") }
}
