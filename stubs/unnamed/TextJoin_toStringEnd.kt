@file:JvmName("TextJoin")
@file:JvmMultifileClass
package unnamed

// adapter: TextJoin (merged statics), more members -> toString ending. See stubs/NAMES.md.

/** A toString ending: the value and the end appended, the string returned. */
@JvmName("appendAndClose")
fun textJoinAppendAndCloseK2(sb: StringBuilder, value: Any?, end: String?): String = sb.append(value).append(end).toString()
