@file:JvmName("Pairs")
@file:JvmMultifileClass
package unnamed

// adapter: Pairs.of(a, b) (kotlin `a to b` as the shrunk build builds an option pair) -> the app's ValuePair(a, b)

fun of(first: Any?, second: Any?): ValuePair = ValuePair(first, second)
