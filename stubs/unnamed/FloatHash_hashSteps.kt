@file:JvmName("FloatHash")
@file:JvmMultifileClass
package unnamed

// FloatHash: a data-class hashCode step of the shrunk build (as AnimatorHelper.hashStep).

@JvmName("combine")
fun floatHashCombine(hash: Int, multiplier: Int, value: Float): Int = (value.hashCode() + hash) * multiplier
