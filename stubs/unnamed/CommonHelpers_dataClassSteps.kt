@file:JvmName("CommonHelpers")
@file:JvmMultifileClass
package unnamed

// adapter: CommonHelpers (merged statics) -> toString step, Intrinsics null checks. See stubs/NAMES.md.

/** A data-class toString step: value, label, value, label. */
@JvmName("appendStringAndInt")
fun commonHelpersAppendStringAndInt(sb: StringBuilder, v1: Any?, s1: String?, v2: Int, s2: String?): StringBuilder = sb.append(v1).append(s1).append(v2).append(s2)

/** Kotlin's parameter null checks of a constructor, five at a time. */
@JvmName("requireAllNonNull")
fun commonHelpersRequireAllNonNull(vararg values: Any?) {
    values.forEachIndexed { i, value -> if (value == null) throw NullPointerException("argument $i is null") }
}
