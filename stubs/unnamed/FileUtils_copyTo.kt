@file:JvmName("FileUtils")
@file:JvmMultifileClass
package unnamed

import java.io.File

// FileUtils: kotlin-stdlib's kotlin.io.FilesKt statics that the shrunk build merged; each hands on
// to kotlin.io.

/** File.copyTo(target, overwrite = true): the callers copy onto a file that may already exist. */
@JvmName("copyTo")
fun fileUtilsCopyTo(source: File, target: File): File = source.copyTo(target, overwrite = true)
