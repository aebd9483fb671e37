package unnamed

/**
 * Limits on archive entries before they are read: names that would leave the archive's folder,
 * entries that inflate beyond [MAX_ENTRY_BYTES], and entries whose inflated size is more than
 * [MAX_RATIO] times their stored size (a zip bomb).
 */
object EntrySizeLimits {
    const val MAX_ENTRY_BYTES: Long = 256L * 1024 * 1024
    const val MAX_RATIO: Long = 100L

    /** False for an empty name, an absolute path, a NUL character or a ".." segment. */
    @JvmStatic
    fun isSafeEntryName(name: String): Boolean {
        if (name.isEmpty() || name.indexOf('\u0000') >= 0) return false
        val path = name.replace('\\', '/')
        if (path.startsWith("/")) return false
        return path.split('/').none { it == ".." }
    }

    /** Why an entry of [compressedSize] bytes inflating to [size] bytes is refused; null if it is not. */
    @JvmStatic
    fun checkEntry(compressedSize: Long, size: Long): String? = when {
        size > MAX_ENTRY_BYTES -> "size=$size > $MAX_ENTRY_BYTES"
        size > 0 && compressedSize <= 0 -> "compressed=$compressedSize size=$size"
        size > 0 && size / compressedSize > MAX_RATIO -> "ratio=${size / compressedSize} > $MAX_RATIO"
        else -> null
    }

    /** A tar entry's name with '\\' as '/' and no leading "./"; null for an empty name (the entry is skipped). */
    fun normalizeEntryPath(name: String): String? =
        name.replace('\\', '/').removePrefix("./").takeIf { it.isNotEmpty() && it != "." }

    /** A name that would leave the archive's folder (see [isSafeEntryName]). */
    fun isPathTraversal(path: String): Boolean = !isSafeEntryName(path)

    /** Hidden files and macOS metadata ("__MACOSX/", "._x", ".DS_Store"): no page (guess: any segment starting with '.'). */
    fun isHiddenEntry(path: String): Boolean =
        path.startsWith("__MACOSX/") || path.split('/').any { it.startsWith(".") }
}
