/*
 * Construction throws IllegalArgumentException unless leftFraction lies strictly between 0 and 1.
 */
package unnamed

/**
 * leftFraction 必须在 (0,1) 开区间。
 */
data class PageSplit constructor(val leftFraction: Float) {
    init {
        require(leftFraction > 0f && leftFraction < 1f) {
            "leftFraction 必须在 (0,1) 开区间: $leftFraction"
        }
    }
}
