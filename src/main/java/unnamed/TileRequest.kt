/*
 * Holds one tile request: a page's source rectangle, target size and scale level.
 */
package unnamed

data class TileRequest(
    val page: Int,
    val sourceX: Int,
    val sourceY: Int,
    val sourceWidth: Int,
    val sourceHeight: Int,
    val targetWidth: Int,
    val targetHeight: Int,
    val scaleLevel: Int,
)
