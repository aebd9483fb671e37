@file:JvmName("AppUtils2")
@file:JvmMultifileClass
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

// adapter: AppUtils2 (merged statics), more members -> kotlin SetBuilder. See stubs/NAMES.md.

/** SetsKt.build of a set builder: the set, now read-only. */
@JvmName("ifPositiveOrDefault")
fun <T> appUtils2IfPositiveOrDefaultK2(set: Set<T>): Set<T> = (set as? kotlin.collections.builders.SetBuilder<T>)?.build() ?: set
