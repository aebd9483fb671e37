@file:JvmName("EnumEntriesHelper")
@file:JvmMultifileClass
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlin.enums.EnumEntries
import kotlin.enums.enumEntries

// adapter: EnumEntriesHelper -> kotlin.enums.EnumEntriesKt.enumEntries (an enum's `entries`). See stubs/NAMES.md.

/** The `entries` list of an enum class, over its `values()` array (what the compiler emits as `$ENTRIES`). */
@JvmName("create")
fun <E : Enum<E>> enumEntriesHelperCreate(entries: Array<E>): EnumEntries<E> = enumEntries(entries)
