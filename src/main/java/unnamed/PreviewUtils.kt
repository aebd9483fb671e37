package unnamed

/**
 * PreviewUtils (no file in the tree; written from its one caller, ComicShelfLambda kinds 0 and 2):
 * the two static flags that pick how the shelf card draws its first book: isPreviewMode the titled
 * image (ImageComposables.TitledImage), isInspectionMode the cover with progress, neither the plain
 * cover with its percent badge. Nothing in the tree sets either (BookInfoContent makes the same
 * choice through CoverStyles, which no setting writes either), so both stay false.
 */
object PreviewUtils {
    @JvmStatic
    fun isPreviewMode(): Boolean = false

    @JvmStatic
    fun isInspectionMode(): Boolean = false
}
