package unnamed

/** One file or folder of a library's document tree, as the Wi-Fi server lists it. */
data class FontEntry(val uri: String, val name: String?, val isDir: Boolean, val size: Long, val mtime: Long)
