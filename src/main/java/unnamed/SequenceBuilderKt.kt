package unnamed

// copy of kotlin.sequences.SequencesKt__SequenceBuilderKt.iterator(block) (kotlin-stdlib 2.0.21: new
// SequenceBuilderIterator, nextStep = block.createCoroutineUnintercepted(it, it)); moved unchanged out of
// SrModelUtils.kt. Stays out of the build.

fun buildIterator(block: (Any?, Any?) -> Any?): hg4 {
    val iterator = hg4()
    iterator.d = v74.t(block, iterator, iterator)
    return iterator
}
