@file:JvmName("MathUtils")
@file:JvmMultifileClass
package unnamed

// MathUtils (compose part). checkWindowSize is the same member as the shared part's.

@JvmName("checkWindowSize")
fun mathUtilsCheckWindowSize(size: Int, step: Int) {
    require(size > 0 && step > 0) {
        if (size != step) "Both size $size and step $step must be greater than zero."
        else "size $size must be greater than zero."
    }
}
