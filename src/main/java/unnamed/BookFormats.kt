package unnamed

import java.util.Locale

/**
 * What a file of a library is, by its extension: the scanners' checks for book files, MOBI books
 * and the archive kinds that are opened through the native reader (rar, 7z) or as a tar.
 * ArchiveScanner calls it ArchiveNames (isMobiName), BookAnalyzerTask FormatRegistry (isMobi).
 */
object BookFormats {
    /** A file the library lists as a book: its extension is one of ComicFileNames.ARCHIVE_EXTENSIONS. */
    fun isBookFile(name: String): Boolean = extensionOf(name) in ComicFileNames.ARCHIVE_EXTENSIONS

    fun isMobiName(name: String): Boolean = extensionOf(name) in MOBI_EXTENSIONS

    fun isMobi(name: String?): Boolean = name != null && isMobiName(name)

    private val MOBI_EXTENSIONS = setOf("mobi", "azw3", "prc")

    internal fun extensionOf(name: String): String = name.substringAfterLast('.', "").lowercase(Locale.ROOT)
}

/** A rar archive (.rar, .cbr). */
fun String.isRar(): Boolean = BookFormats.extensionOf(this) in setOf("rar", "cbr")

/** A 7-Zip archive (.7z, .cb7). */
fun String.is7z(): Boolean = BookFormats.extensionOf(this) in setOf("7z", "cb7")

/** A tar archive (.tar, .cbt). */
fun String.isTar(): Boolean = BookFormats.extensionOf(this) in setOf("tar", "cbt")

/** BookAnalyzerTask's names for the same checks. */
fun String.isCbrFile(): Boolean = isRar()

fun String.isCb7File(): Boolean = is7z()

fun String.isCbtFile(): Boolean = isTar()
