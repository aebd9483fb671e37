/*
 * Four edge offsets with confidences; isIdentity holds only when all four offsets are zero.
 */
package unnamed

data class AutoCropResult(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int,
    val confidence: Float,
    val sideConfidence: FloatArray = FloatArray(4),
) {
    val isIdentity: Boolean get() = left == 0 && top == 0 && right == 0 && bottom == 0
}
