package unnamed

import java.io.File
import java.io.FileFilter

/**
 * The files a cache folder listing keeps. Kind 0 (AppUtils2.findLatestFile over
 * files/cached_chapters and cache/remote_books): finished files, not folders and not a download
 * still being written (ChapterFetcher's `.part` file). Kind 1 (ModelSetupCoroutine's listing of
 * files/sr_cache, one folder a book): the folders.
 */
class CacheFileFilter(private val kind: Byte) : FileFilter {
    override fun accept(file: File): Boolean = when (kind.toInt()) {
        0 -> file.isFile && !file.name.endsWith(ChapterFetcher.PART_SUFFIX)
        1 -> file.isDirectory
        else -> error("CacheFileFilter kind $kind: no caller in the build")
    }
}
