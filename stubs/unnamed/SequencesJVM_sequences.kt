@file:JvmName("SequencesJVM")
@file:JvmMultifileClass
package unnamed

// adapter: SequencesJVM (merged statics) -> kotlin SequencesKt. See stubs/NAMES.md.

/** SequencesKt.generateSequence(seed, next), the function first. */
@JvmName("generateSequence")
fun <T : Any> sequencesJVMGenerateSequence(next: Function1<T, T?>, seed: T?): Sequence<T> = generateSequence(seed) { next.invoke(it) }

@JvmName("mapNotNull")
fun <T, R : Any> sequencesJVMMapNotNull(items: Sequence<T>, transform: Function1<T, R?>): Sequence<R> = items.mapNotNull { transform.invoke(it) }

@JvmName("firstOrNull")
fun <T> sequencesJVMFirstOrNull(items: Sequence<T>): T? = items.firstOrNull()
