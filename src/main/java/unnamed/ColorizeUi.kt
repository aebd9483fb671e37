@file:JvmName("ColorizeUi")
@file:JvmMultifileClass
package unnamed

import android.content.Context
import java.io.File

// ColorizeUi's app part, written because the tree has no file for it (its TextButton adapter is in stubs/).

/** Both colorize model files (manga_colorizer.param and .bin) stand in filesDir/colorize. */
fun hasImportedModel(context: Context): Boolean {
    val dir = File(context.filesDir, "colorize")
    return File(dir, "manga_colorizer.param").isFile && File(dir, "manga_colorizer.bin").isFile
}
