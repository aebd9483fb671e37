@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed.statics

import java.io.File
import unnamed.*

// Kotlin callers of the shrunk kotlin-stdlib holders (unnamed.u12, jf0 are Kotlin
// multifile facades that Kotlin code can't call as static classes): a Kotlin file imports the object
// of the same name from here (`import unnamed.statics.jf0`), and each member hands on to the
// facade's function. Only the members that Kotlin callers use are here. See stubs/NAMES.md.

object u12 {
    fun d(argb: Int): androidx.compose.ui.graphics.Color = u12DK2(argb)
}

object jf0 {
    /** A requirement that must hold (Kotlin's `check`): IllegalStateException when it does not. */
    fun f0(condition: Boolean) = check(condition)

    /** App member (renderApp piece L): the dissolve open overlay over the open capture [spec] (unnamed.openOverlay). */
    fun c(spec: OpenSpec, onDismiss: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        openOverlay(spec, onDismiss, composer)
}

/** The throw that Kotlin puts after a call that returns Nothing (kotlin.KotlinNothingValueException). */
object Unreachable {
    fun nothingValue(): Nothing = throw KotlinNothingValueException()
    fun fail(): Nothing = throw KotlinNothingValueException()
}

object FileUtils {
    fun copy(source: File, target: File): File = fileUtilsCopy(source, target)
    fun copyFile(source: File, target: File): File = fileUtilsCopyFile(source, target)
    fun deleteRecursively(file: File): Boolean = fileUtilsDeleteRecursively(file)
    fun readText(file: File): String = fileUtilsReadText(file)
    fun writeText(file: File, text: String) = fileUtilsWriteText(file, text)
    fun child(dir: File, name: String): File = fileUtilsChild(dir, name)
}

object CollectionHelpers {
    fun <T> copyOf(items: Iterable<T>): MutableList<T> = collectionHelpersCopyOf(items)
    fun <T> lastOrNull(items: List<T>): T? = collectionHelpersLastOrNull(items)
}

object MapUtils {
    fun mapCapacity(expectedSize: Int): Int = mapUtilsMapCapacity(expectedSize)
}

object NumberParsing {
    fun parseIntOrNull(radix: Int, s: String): Int? = numberParsingParseIntOrNull(radix, s)
}

object ComposeHelpers {
    fun applyKeyHash(hash: Int, composer: androidx.compose.runtime.Composer, value: Int, setter: Function2<Any?, Int, Unit>) =
        composeHelpersApplyKeyHash(hash, composer, value, setter)

    /** The same with a compose-ui node setter under its invented type (ChapterNavigator). */
    fun applyKeyHash(hash: Int, composer: androidx.compose.runtime.Composer, value: Int, setter: unnamed.NodeSetter) =
        composeHelpersApplyKeyHash(hash, composer, value, setter)

    fun updateKeyHash(hash: Int, composer: androidx.compose.runtime.Composer, value: Int, setter: Function2<Any?, Int, Unit>) =
        composeHelpersUpdateKeyHash(hash, composer, value, setter)
}
