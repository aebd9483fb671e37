@file:JvmName("BooleanHash")
@file:JvmMultifileClass
package unnamed

// BooleanHash: a data-class hashCode step of the shrunk build (as AnimatorHelper.hashStep).

@JvmName("combine")
fun booleanHashCombine(hash: Int, multiplier: Int, value: Boolean): Int = (value.hashCode() + hash) * multiplier
