package unnamed

/** What WebDavClient.probe learnt of a remote file: its type, whether Range reads work, its length (-1 unknown). */
data class FileInfo(val contentType: String, val acceptsRanges: Boolean, val length: Long)
