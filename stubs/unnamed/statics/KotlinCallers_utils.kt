package unnamed.statics

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import kotlin.coroutines.CoroutineContext
import unnamed.*

// The merged static helper classes (unnamed.MathUtils, unnamed.CollectionUtils, ...) are Kotlin
// multifile facades: Java calls them as static classes, but Kotlin sees only their top-level
// functions. A Kotlin file of the first commit that calls `MathUtils.clamp(...)` imports the
// object of the same name from here (`import unnamed.statics.MathUtils`); each member hands on to
// the facade's function, so both languages share one implementation. Only the members that
// Kotlin callers use are here.

object MathUtils {
    fun clamp(value: Float, min: Float, max: Float): Float = mathUtilsClamp(value, min, max)
    fun clamp(value: Int, min: Int, max: Int): Int = mathUtilsClamp(value, min, max)
    fun clampFloat(value: Float, min: Float, max: Float): Float = mathUtilsClampFloat(value, min, max)
    fun clampInt(value: Int, min: Int, max: Int): Int = mathUtilsClampInt(value, min, max)
    fun q(value: Float, min: Float, max: Float): Float = mathUtilsCoerceIn(value, min, max)
    fun q(value: Int, min: Int, max: Int): Int = mathUtilsCoerceIn(value, min, max)
    fun C(value: Int): TextUnit = mathUtilsSp(value)
    fun require(message: String?, condition: Boolean) = mathUtilsRequire(message, condition)
    fun <T> requireNonNull(value: T?, message: String): T = mathUtilsRequireNonNull(value, message)

    /** The page renderer that is attached to a window now, or null. */
    var attachedRenderer: Any? = null
}

object CollectionUtils {
    fun collectionSizeOrDefault(items: Iterable<*>, default: Int): Int = collectionUtilsCollectionSizeOrDefault(items, default)
    fun lastIndex(list: List<*>): Int = collectionUtilsLastIndex(list)

    /** The player of the reader's ambient sound, the name of the sound it plays, and whether it may play. */
    var ambientPlayer: MediaPlayer? = null
    var ambientSoundName: String? = null
    var ambientStarted: Boolean = false
}

object ListUtils {
    @Suppress("UNCHECKED_CAST")
    fun <T> append(items: Collection<T>, element: T): List<T> = listUtilsAppend(items, element) as List<T>
    fun copyOf(items: Collection<*>): MutableList<Any?> = listUtilsCopyOf(items)
    @Suppress("UNCHECKED_CAST")
    fun <T> lastN(n: Int, list: List<T>): List<T> = listUtilsLastN(n, list) as List<T>
    fun pickOrNull(list: List<*>): Any? = listUtilsPickOrNull(list)
    fun sortByKind(items: Iterable<Any?>, comparator: Comparator<in Any?>): List<Any?> = listUtilsSortByKind(items, comparator)
    fun sortedWith(items: Iterable<Any?>, comparator: Comparator<in Any?>): List<Any?> = listUtilsSortedWith(items, comparator)
}

object StringUtils {
    fun isBlank(text: CharSequence): Boolean = stringUtilsIsBlank(text)
    fun isNullOrEmpty(text: CharSequence?): Boolean = stringUtilsIsNullOrEmpty(text)
    fun removePrefix(text: String, prefix: CharSequence): String = stringUtilsRemovePrefix(text, prefix)
    /** BookOpenCoroutine's format hint: the formats a book request names ([FormatRules.check]). */
    fun isKnownType(type: String?): Boolean = FormatRules.check(type)
    /** A stored chapter's request, as [PageSources.of] builds it. */
    fun toLoadRequest(chapter: ChapterEntity): LoadRequest = PageSources.of(chapter)
}

object SharedUtils {
    fun objectsEqualNullSafe(a: Any?, b: Any?): Boolean = sharedUtilsObjectsEqualNullSafe(a, b)
    fun moveToHighBits(argb: Long): Color = sharedUtilsMoveToHighBits(argb)
    fun colorFromArgb(argb: Int): Color = sharedUtilsColorFromArgb(argb)
    fun colorIdOf(color: Color): Int = sharedUtilsColorIdOf(color)

    /** The download task list's last item (ReaderActionLambda2 kind 11). */
    val composableLambda21: @Composable LazyItemScope.() -> Unit get() = sharedUtilsComposableLambda21
}

object CommonUtils {
    fun areEqual(a: Any?, b: Any?): Boolean = commonUtilsAreEqual(a, b)
    fun clampFloat(value: Float, min: Float, max: Float): Float = commonUtilsClampFloat(value, min, max)
    fun clampInt(value: Int, min: Int, max: Int): Int = commonUtilsClampInt(value, min, max)
    fun toArgb(color: Color): Int = commonUtilsToArgb(color)
    fun createAsyncHandler(looper: Looper): Handler = commonUtilsCreateAsyncHandler(looper)

    /** The MonotonicFrameClock of the coroutine context (compose-runtime's monotonicFrameClock). */
    @OptIn(androidx.compose.runtime.ExperimentalComposeApi::class)
    fun frameClockOf(context: CoroutineContext): MonotonicFrameClock = context.monotonicFrameClock
}

object Errors {
    fun fail(message: Any?): Nothing = errorsFail(message)
    fun illegalArgument(message: Any?): Nothing = errorsIllegalArgument(message)
    fun illegalState(message: Any?): Nothing = errorsIllegalState(message)

    /** IllegalStateException with the parts joined in order. */
    fun throwIllegalState(vararg parts: Any?): Nothing = throw IllegalStateException(parts.joinToString(""))
}

object Assertions {
    fun fail(message: Any?): Nothing = assertionsFail(message)
    fun unreachable(): Nothing = assertionsUnreachable()
}

object Preconditions {
    fun fail(message: Any?): Nothing = preconditionsFail(message)

    /** Fails the current load with the message (IllegalStateException). */
    fun report(message: String): Nothing = throw IllegalStateException(message)
}

object RegexUtils {
    fun equals(a: Any?, b: Any?): Boolean = regexUtilsEquals(a, b)
}

object FloatHelper {
    fun log(prefix: String?, message: String?, tag: String?) = floatHelperLog(prefix, message, tag)
    fun logError(prefix: String?, message: String?, tag: String?) = floatHelperLogError(prefix, message, tag)
}

object StringChecks {
    fun isBlank(text: CharSequence): Boolean = stringChecksIsBlank(text)
}

object TextChecks {
    fun isNullOrBlank(text: CharSequence?): Boolean = textChecksIsNullOrBlank(text)
}

object ValueChecks {
    fun sameValue(a: Any?, b: Any?): Boolean = valueChecksSameValue(a, b)
}

object Strings {
    fun join(s1: String?, s2: String?, v1: Int, s3: String?, v2: Int): StringBuilder = stringsJoin(s1, s2, v1, s3, v2)
}

object StringConcat {
    /** concat(value, text) = text + value ("light" and 2 give "light2"). */
    fun concat(value: Any?, text: String?): String = "$text$value"

    /** concat(s1, s2, v1, v2) = s1 v1 s2 v2 (texts first). */
    fun concat(s1: String?, s2: String?, v1: Any?, v2: Any?): String = "$s1$v1$s2$v2"
}

object HashCombiner {
    /** Adds the step to the counter. */
    fun incrementCounter(step: Int, counter: MutableIntState) {
        counter.intValue += step
    }
}
