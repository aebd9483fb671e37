@file:JvmName("FileUtils")
@file:JvmMultifileClass
package unnamed

import java.io.File

// adapter: FileUtils (merged statics), more of its kotlin.io FilesKt members. See stubs/NAMES.md.

/** File.copyTo(target, overwrite = true): a finished temporary file copied onto its place. */
@JvmName("copy")
fun fileUtilsCopy(source: File, target: File): File = source.copyTo(target, overwrite = true)

@JvmName("copyFile")
fun fileUtilsCopyFile(source: File, target: File): File = source.copyTo(target, overwrite = true)

@JvmName("deleteRecursively")
fun fileUtilsDeleteRecursively(file: File): Boolean = file.deleteRecursively()

/** File.readText() in UTF-8. */
@JvmName("readText")
fun fileUtilsReadText(file: File): String = file.readText()

/** File.writeText(text) in UTF-8. */
@JvmName("writeText")
fun fileUtilsWriteText(file: File, text: String) = file.writeText(text)

/** File.readLines() in UTF-8. */
@JvmName("readLines")
fun fileUtilsReadLines(file: File): List<String> = file.readLines()

/** File.resolve(name): the child of dir. */
@JvmName("child")
fun fileUtilsChild(dir: File, name: String): File = dir.resolve(name)
