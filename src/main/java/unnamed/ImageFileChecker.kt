package unnamed

/**
 * Checks on a page's image file: its name (by [ImageScaler]'s extensions) and, for a page that
 * fails to decode, a byte-level description (by [MediaFormatSniffer]).
 */
object ImageFileChecker {
    @JvmStatic
    fun isImageFileName(name: String): Boolean = ImageScaler.INSTANCE.isImageFileName(name)

    @JvmStatic
    fun isGifFileName(name: String): Boolean = ImageScaler.INSTANCE.isGifFileName(name)

    @JvmStatic
    fun isAvif(bytes: ByteArray): Boolean = MediaFormatSniffer.isAvif(bytes)

    /** What the head [bytes] of entry [entryName] are and what BitmapFactory made of them. */
    @JvmStatic
    fun describe(
        entryName: String, fileSize: Long, outWidth: Int, outHeight: Int, outMimeType: String?, bytes: ByteArray
    ): String = MediaFormatSniffer.describe(entryName, fileSize, outWidth, outHeight, outMimeType, bytes)
}
