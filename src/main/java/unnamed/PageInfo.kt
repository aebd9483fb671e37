/*
 * Holds a page's index plus optional width, height and MIME type.
 */
package unnamed

data class PageInfo(
    val index: Int,
    val width: Int?,
    val height: Int?,
    val mimeType: String?
)
