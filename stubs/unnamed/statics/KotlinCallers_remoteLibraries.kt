package unnamed.statics

import android.content.Context
import unnamed.BasicAuth
import unnamed.BubbleSegment
import unnamed.archiveNamesSplitSegments
import unnamed.archiveNamesLibraryName
import unnamed.archiveNamesRememberOpened
import unnamed.composeUtilsParseWebDavConfig

// Kotlin callers of the merged static holders ArchiveNames and ComposeUtils (Kotlin multifile
// facades that Kotlin code can't call as static classes) in RemoteLibraries.kt, as
// KotlinCallers_utils.kt: the file imports the object of the same name from here, and each
// member hands on to the facade's function.

object ArchiveNames {
    fun libraryName(context: Context, libraryId: Long): String? = archiveNamesLibraryName(context, libraryId)
    /** BubbleLoader: the slices a tall strip is detected in (null: detected whole). */
    fun splitSegments(width: Int, height: Int): List<BubbleSegment>? = archiveNamesSplitSegments(width, height)
    fun rememberOpened(libraryId: Long, context: Context, secret: String) = archiveNamesRememberOpened(libraryId, context, secret)
    /** CoverLoader: the library's stored secret, for its catalogue client. */
    fun authKeyFor(context: Context, libraryId: Long): String? = archiveNamesLibraryName(context, libraryId)
}

object ComposeUtils {
    fun parseWebDavConfig(json: String?): BasicAuth? = composeUtilsParseWebDavConfig(json)
}
