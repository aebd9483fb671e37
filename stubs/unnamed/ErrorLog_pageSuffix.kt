@file:JvmName("ErrorLog")
@file:JvmMultifileClass
package unnamed

// adapter: ErrorLog.joinPageSuffix(suffix, count, builder) (ArchiveProgressLambda's current-chapter
// line) -> the outlined end of the string template "...$count$suffix"

@JvmName("joinPageSuffix")
fun errorLogJoinPageSuffix(suffix: String?, count: Int, builder: StringBuilder): String = builder.append(count).append(suffix).toString()
