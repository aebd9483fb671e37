package unnamed

/** Turns a key into a part of a cache file name. */
object CacheNames {

    /** The characters a file name can't hold. */
    @JvmField
    val FILE_NAME_REGEX = Regex("[\\\\/:*?\"<>|\\p{Cntrl}]")

    /** [name] (none: "") with each character that a file name can't hold made '_', cut to [maxLength] characters. */
    @JvmStatic
    fun sanitize(maxLength: Int, name: String?): String = FILE_NAME_REGEX.replace(name ?: "", "_").take(maxLength)

    /** A cache file name: "[prefix]_[name]_[hash].[extension]" (guess: the staged files' "zippdf_<hash>.pdf" shape). */
    @JvmStatic
    fun buildName(prefix: String, name: String, hash: Int, extension: String): String = "${prefix}_${name}_$hash.$extension"

    /**
     * The chapter cache's file name for a chapter's remote file name [key]: the name itself, each
     * character a file name can't hold made '_', at most [maxLength] characters ([sanitize]), so
     * that the reader, which looks for the remote file's name in files/cached_chapters
     * (DocumentOpenLambda), finds the copy (guess: no other encoding is seen in the tree).
     */
    @JvmStatic
    fun encodeKey(maxLength: Int, key: String): String = sanitize(maxLength, key)

    /** The key [encodeKey] gave a cache file named [fileName]: the name itself (see [encodeKey]). */
    @JvmStatic
    fun extractKey(fileName: String): String = fileName

    /** A cache file's name: this part of the file name [buildName] gives ("safzip_<name>_<hash>.zip"), for a file under [relPath]; null when the file name has no such part. */
    @JvmStatic
    fun getDisplayName(relPath: String): String? =
        BUILT_NAME.matchEntire(relPath.substringAfterLast('/'))?.groupValues?.get(1)?.takeIf { it.isNotBlank() }

    private val BUILT_NAME = Regex("[A-Za-z]+_(.+)_-?\\d+\\.[^.]+")
}
