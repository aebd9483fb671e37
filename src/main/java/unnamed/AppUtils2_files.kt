@file:JvmName("AppUtils2")
@file:JvmMultifileClass
package unnamed

import java.io.File
import unnamed.statics.CommonUtils

// AppUtils2 (files part): findLatestFile, moved unchanged out of AppUtils2.kt (still out of the
// build) for the chapter cache (ChapterDownloadManager.findCachedFile), with the extension form its
// caller uses.

        fun findLatestFile(file: File, fileName: String): File? {
            if (fileName.isBlank()) {
                return null
            }
            val encodedKey = CacheNames.encodeKey(64, fileName)

            // This yields null when the name is blank, when listFiles returns null, or when no
            // file matches. If several match, the most recently modified wins, and a tie goes to
            // the first one listed.
            return file.listFiles(CacheFileFilter(0.toByte()))
                ?.filter { CommonUtils.areEqual(CacheNames.extractKey(it.name), encodedKey) }
                ?.maxByOrNull { it.lastModified() }
        }

/** `dir.findLatestFile(name)`, as ChapterDownloadManager calls it: [findLatestFile] of this folder. */
@JvmName("findLatestFileIn")
fun File.findLatestFile(fileName: String): File? = findLatestFile(this, fileName)
