package unnamed

/** One child of a remote folder as a listing gives it: its [name] as its path from the library's root (RemoteLibraries.listDirectory), folder or file, size in bytes (-1 unknown), last change in ms (0 unknown). */
data class RemoteEntry(val name: String, val isDirectory: Boolean, val size: Long, val lastModified: Long) {
    /** This child of [folder] (a path from the library's root) named by its path from the root. */
    fun under(folder: String): RemoteEntry = folder.trim('/').let { if (it.isEmpty()) this else copy(name = "$it/$name") }
}
