@file:JvmName("mf1")
@file:JvmMultifileClass
package unnamed

import java.io.File

// mf1 (kotlin-stdlib part): kotlin.io FilesKt.deleteRecursively under a shrunk name.

@JvmName("V")
fun mf1VDeleteRecursively(file: File): Boolean = file.deleteRecursively()
