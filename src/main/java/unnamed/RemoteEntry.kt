package unnamed

/** One child of a remote folder as a listing gives it: its [name] in the folder, folder or file, size in bytes (-1 unknown), last change in ms (0 unknown). */
data class RemoteEntry(val name: String, val isDirectory: Boolean, val size: Long, val lastModified: Long)
