package unnamed

import java.io.InputStream

/**
 * A page source whose pages are entries of an archive (PreviewBitmapLoader kind 2): the entry of
 * each page and a stream of its bytes. ZipPageSource is the one in the build.
 */
interface ArchiveDocument : PageSource {
    val pages: List<ArchiveEntry>

    fun openPage(index: Int): InputStream
}
