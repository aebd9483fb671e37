@file:JvmName("NumberText")
@file:JvmMultifileClass
package unnamed

// adapter: NumberText (merged statics) -> outlined string templates. See stubs/NAMES.md.

@JvmName("concatIntString")
fun numberTextConcatIntString(v: Int, s: String?): String = "$v$s"
