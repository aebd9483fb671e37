@file:JvmName("Strings")
@file:JvmMultifileClass
package unnamed

// Strings.concat of four parts (SmbLibraryConfig.toUrl): string concatenation.

@JvmName("concat")
fun stringsConcat4(a: String?, b: String?, c: String?, d: String?): String = "$a$b$c$d"

// Strings.builderOf / finish (KomgaBook.toString): data-class toString steps (as the templates part's Strings_templates.kt).

