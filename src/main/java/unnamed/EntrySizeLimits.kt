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
}
