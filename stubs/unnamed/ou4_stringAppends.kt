@file:JvmName("ou4")
@file:JvmMultifileClass
package unnamed

// adapter: ou4 (merged statics), the four-string form of k -> StringBuilder appends. See stubs/NAMES.md.

/** Appends the four strings in order (CursorColumns.buildCacheKey: "|", a, "|", b). */
@JvmName("k")
fun ou4KSettingsroot(sb: StringBuilder, s1: String?, s2: String?, s3: String?, s4: String?): StringBuilder = sb.append(s1).append(s2).append(s3).append(s4)
