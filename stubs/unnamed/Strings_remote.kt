@file:JvmName("Strings")
@file:JvmMultifileClass
package unnamed

// Strings.concat of four parts (SmbLibraryConfig.toUrl): string concatenation.

@JvmName("concat")
fun stringsConcat4(a: String?, b: String?, c: String?, d: String?): String = "$a$b$c$d"

// Strings.builderOf / finish (KomgaBook.toString): data-class toString steps (as the shared part's Strings_shared.kt).

@JvmName("builderOf")
fun stringsBuilderOf(s1: String?, v1: Any?, s2: String?, v2: Any?, s3: String?): StringBuilder =
    StringBuilder().append(s1).append(v1).append(s2).append(v2).append(s3)

@JvmName("finish")
fun stringsFinish(value: Any?, end: String?, sb: StringBuilder): String = sb.append(value).append(end).toString()
