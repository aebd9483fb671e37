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
}
