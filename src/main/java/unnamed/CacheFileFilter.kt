package unnamed

import java.io.File
import java.io.FileFilter

/**
 * The files a cache folder listing keeps. Kind 0 (AppUtils2.findLatestFile over
 * files/cached_chapters and cache/remote_books): finished files, not folders and not a download
 * still being written (ChapterFetcher's `.part` file).
 */
class CacheFileFilter(private val kind: Byte) : FileFilter {
    override fun accept(file: File): Boolean = when (kind.toInt()) {
        0 -> file.isFile && !file.name.endsWith(ChapterFetcher.PART_SUFFIX)
        else -> error("CacheFileFilter kind $kind: no caller in the build")
    }
}
