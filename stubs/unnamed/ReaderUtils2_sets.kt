@file:JvmName("ReaderUtils2")
@file:JvmMultifileClass
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

// adapter: ReaderUtils2 (merged statics) -> kotlin SetsKt. See stubs/NAMES.md.

@JvmName("singletonSet")
fun <T> readerUtils2SingletonSet(item: T): Set<T> = setOf(item)

/** SetsKt.build of a set builder: the set, now read-only. */
@JvmName("ifPositiveOrDefault")
fun <T> readerUtils2IfPositiveOrDefault(set: Set<T>): Set<T> = (set as? kotlin.collections.builders.SetBuilder<T>)?.build() ?: set
