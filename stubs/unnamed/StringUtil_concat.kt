/*
 * Joins two or three parts as one text.
 */
@file:JvmName("StringUtil")
@file:JvmMultifileClass
package unnamed

// StringUtil: outlined concatenations.

@JvmName("concat")
fun stringUtilConcat(s: String?, v: Any?): String = "$s$v"

@JvmName("concat")
fun stringUtilConcatStrAll3(a: Any?, b: Any?, c: Any?): String = "$a$b$c"

