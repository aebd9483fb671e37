@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed.statics

import java.io.File
import unnamed.*

// Kotlin callers of the shrunk kotlin-stdlib holders (unnamed.u12, if0, jf0, vt4, mf1 are Kotlin
// multifile facades that Kotlin code can't call as static classes): a Kotlin file imports the object
// of the same name from here (`import unnamed.statics.if0`), and each member hands on to the
// facade's function. Only the members that Kotlin callers use are here. See stubs/NAMES.md.

object u12 {
    fun d(argb: Int): androidx.compose.ui.graphics.Color = u12DK2(argb)
}

object if0 {
    fun H0(list: List<*>): Any? = if0H0Last(list)
    fun I0(list: List<*>): Any? = if0I0LastOrNull(list)
    fun y0(list: List<*>): List<Any?> = if0Y0DropLast(list)
    fun K0(items: Collection<*>, element: Any?): List<Any?> = if0K0Plus(items, element)
    fun J0(items: Collection<*>, elements: Iterable<*>): List<Any?> = if0J0Plus(items, elements)
}

object jf0 {
    fun Q(element: Any?): List<Any?> = jf0QListOf(element)
    fun R(elements: Array<out Any?>): List<Any?> = jf0RListOf(elements)

    /** A requirement that must hold (Kotlin's `check`): IllegalStateException when it does not. */
    fun f0(condition: Boolean) = check(condition)

    /** App member (renderApp piece L): the dissolve open overlay over the open capture [spec] (unnamed.openOverlay). */
    fun c(spec: OpenSpec, onDismiss: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        openOverlay(spec, onDismiss, composer)
}

object vt4 {
    fun p0(text: CharSequence): Boolean = vt4P0IsBlank(text)
}

object mf1 {
    fun V(file: File): Boolean = mf1VDeleteRecursively(file)
}

/** The throw that Kotlin puts after a call that returns Nothing (kotlin.KotlinNothingValueException). */
object Unreachable {
    fun nothingValue(): Nothing = throw KotlinNothingValueException()
    fun fail(): Nothing = throw KotlinNothingValueException()
}

object e6 {
    fun q(value: Float, min: Float, max: Float): Float = e6Q(value, min, max)
    fun r(value: Int, min: Int, max: Int): Int = e6R(value, min, max)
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
