@file:JvmName("InlineUtils")
@file:JvmMultifileClass
package unnamed

// adapter: InlineUtils (merged statics) -> Intrinsics null checks, string templates. See stubs/NAMES.md.

/** Kotlin's parameter null checks. */
@JvmName("checkNotNull")
fun inlineUtilsCheckNotNull(vararg values: Any?) {
    values.forEachIndexed { i, value -> if (value == null) throw NullPointerException("argument $i is null") }
}

@JvmName("concat")
fun inlineUtilsConcat(s1: String?, v: Any?, s2: String?): String = "$s1$v$s2"
