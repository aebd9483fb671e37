/*
 * Collects unrelated static helpers in the companion of an abstract class. They cover bit tests on
 * a Long holding two floats, in the layout packFloats builds (first float in the high 32 bits,
 * second in the low 32), along with reading-progress text, tile mode names, SQLite column lookup,
 * a centered scroll interval and three Compose dialogs. Both diagnosis cards hand a fixed title,
 * the report and the dismiss callback to ShowAlertCard, which draws through UiKit.alertDialog. No
 * helper touches the nullable settings field, so call order does not matter.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package unnamed

import unnamed.PointerInputModifiers as PointerInputs
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.ColorFilter
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.ExtractedText
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import java.util.concurrent.CancellationException
import unnamed.statics.CommonUtils
import unnamed.statics.Assertions
import unnamed.statics.StringConcat
import unnamed.statics.NumberParsing
import androidx.compose.animation.core.AnimationScope
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.text.input.TextFieldValue
import unnamed.statics.ComposableLambdas
import unnamed.statics.Updaters
import unnamed.AnyMutableState as StateCell
import androidx.compose.runtime.Composer
import unnamed.statics.ComposedModifiers
import unnamed.ReadingStatusLabels.getReadingStatus
import androidx.compose.ui.graphics.ColorFilter as UiColorFilter
import unnamed.LayoutConstants as ReaderThemes
import unnamed.TextStyleProvider as TextStyles
import androidx.sqlite.SQLiteStatement
import unnamed.ComposeActionLambda as ConfirmButtonContent

abstract class FloatMath : UiContract {
    companion object {
        @JvmField
        var sharedSettings: SharedConfig? = null

        // True when neither of the two packed floats has an all-ones exponent.
        @JvmStatic
        fun isNaNPacked(j: Long): Boolean {
            // Masking keeps only each half's eight exponent bits and the xor flips them, so a half
            // of j2 is zero exactly when that float's exponent bits are all ones.
            val j2 = (j and 0x7f8000007f800000L) xor 0x7f8000007f800000L
            // Zero-lane test: ~j2 always has bit 31 of each half set, and subtracting 1 sets that
            // bit only by borrowing through a zero half, so the result is nonzero exactly when
            // some half of j2 is zero.
            return (j2.inv() and (j2 - 0x100000001L) and -0x7fffffff80000000L) == 0L
        }

        @JvmStatic
        fun isFinite(j: Long): Boolean {
            // Clears both sign bits before comparing with one fixed pattern, so sign flips never
            // change the answer; always the negation of isInfinite.
            return (9223372034707292159L and j) != 9205357640488583168L
        }

        @JvmStatic
        fun isInfinite(j: Long): Boolean {
            return (j and 9223372034707292159L) == 9205357640488583168L
        }

        @JvmStatic
        fun formatReadingProgress(chapterCount: Int, progress: Float): String {
            val readingStatus = getReadingStatus(progress)
            // Fewer than two chapters, or the unread label, gives the bare status.
            if (chapterCount < 2 || readingStatus == "未读") return readingStatus
            if (readingStatus == "读完") return "$readingStatus $chapterCount/$chapterCount 章"
            // Example: 10 chapters at progress 0.35 gives 3.5 plus the nudge, truncated to 3, so
            // the text ends in 3/10 章; the nudge lifts products that float rounding leaves just
            // under a whole number.
            val currentChapter = (progress * chapterCount.toFloat() + 1.0E-4f).toInt()
            // Clamping keeps the shown number below chapterCount, so only the finished label
            // prints chapterCount/chapterCount.
            val clampedChapter = CommonUtils.clampInt(currentChapter, 0, chapterCount - 1)
            if (clampedChapter == 0) return readingStatus
            return "$readingStatus $clampedChapter/$chapterCount 章"
        }

        @JvmStatic
        fun tileModeName(tileMode: Int): String {
            return when (tileMode) {
                0 -> "Clamp"
                1 -> "Repeated"
                2 -> "Mirror"
                3 -> "Decal"
                else -> "Unknown"
            }
        }

        @JvmStatic
        fun packFloats(f1: Float, f2: Float): Long {
            val long1 = java.lang.Float.floatToRawIntBits(f1).toLong()
            val long2 = java.lang.Float.floatToRawIntBits(f2).toLong()
            // The mask strips sign extension from f2's bits; without it a negative f2 such as
            // -1.0f would fill the high half with ones and erase f1.
            return (long2 and 4294967295L) or (long1 shl 32)
        }

        @JvmStatic
        fun findColumnIndex(
            reader: SQLiteStatement,
            str: String
        ): Int {
            // Takes the first exact, case-sensitive match, so duplicate names resolve to the
            // lowest index.
            val count = reader.getColumnCount()
            var i = 0
            var i2 = -1
            while (true) {
                if (i >= count) {
                    break
                }
                if (str == reader.getColumnName(i)) {
                    i2 = i
                    break
                }
                i++
            }
            if (i2 >= 0) {
                return i2
            }
            // Retry with the name wrapped in backticks.
            val str2 = "`$str`"
            val count2 = reader.getColumnCount()
            var i3 = -1
            for (i4 in 0 until count2) {
                if (str2 == reader.getColumnName(i4)) {
                    i3 = i4
                    break
                }
            }
            // Returns -1 when neither form exists; "id" matches a column reported as `id` only on
            // this second pass.
            return if (i3 >= 0) i3 else -1
        }

        @JvmStatic
        fun calculateScrollRange(f: Float, f2: Float): Pair<Float, Float>? {
            // A nonpositive total, or a visible part at least as large as the total, gives null.
            if (f2 <= 0.0f || f2 <= f) {
                return null
            }
            val f3 = f / f2
            if (f3 >= 0.98f) {
                return null
            }
            // Width equals the ratio, centered on 0.5: f=200, f2=1000 gives 0.2, so the pair is
            // (0.4, 0.6).
            val half = f3 / 2.0f
            return Pair(0.5f - half, half + 0.5f)
        }


        @JvmStatic
        fun ShowAlertCard(title: String, message: String, onDismiss: () -> Any?, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1785740968)
            // Each parameter owns a three-bit slot in changed (title 0..2, message 3..5, onDismiss
            // 6..8); an empty slot gets 4 if the value changed, else 2, shifted into place.
            var dirty = if ((changed and 6) == 0) (if (composer.changed(title)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(message)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onDismiss)) 256 else 128)
            }
            // 146 is 2+16+128, all three slots unchanged with bit 0 clear, so the body is skipped
            // only then and only while the composer is skipping.
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val context = composer.consume(LocalContext) as Context
                // dirty shr 6 moves onDismiss's flags into the first slot, matching its first
                // position in alertDialog's arguments.
                UiKit.alertDialog(
                    onDismiss,
                    ComposableLambdas.rememberComposableLambda(-1001204832, ConfirmButtonContent(context, message), composer),
                    null,
                    ComposableLambdas.rememberComposableLambda(-1707801438, DismissButtonContent(onDismiss, 20.toByte()), composer),
                    ComposableLambdas.rememberComposableLambda(1880569252, TextContent(title, 22.toByte()), composer),
                    ComposableLambdas.rememberComposableLambda(-620212699, TextContent(message, 23.toByte()), composer),
                    null, 0L, 0L, 0L, 0L, null, composer,
                    dirty shr 6 and 0xe or 0x1b0c30, 0, 16276
                )
            }
            // A non-null scope gets a block built from the same arguments and the caller's
            // original changed value, letting Compose re-run just this call.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ReportDialogRestart(title, message, onDismiss, changed, 4.toByte())
            }
        }

        @JvmStatic
        fun DiagnosisCard(report: String, modifier: () -> Any?, composer: Composer, changed: Int) {
            composer.startRestartGroup(1858905159)
            // Only report is checked; the callback's flags come straight from the caller.
            val dirty = (if (composer.changed(report)) 4 else 2) or changed
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // shl 3 moves report's flags into the message slot and 0x186 fills the title and
                // onDismiss slots, so ShowAlertCard skips its own checks there; dirty 4 becomes
                // 0x1A6.
                ShowAlertCard("NPU 诊断", report, modifier, composer, dirty shl 3 and 0x70 or 0x186)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = DiagnosisRestart(report, modifier, changed, 2.toByte())
            }
        }

        @JvmStatic
        fun UpscaleDiagnosisCard(report: String, onDismiss: () -> Any?, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1942747823)
            val dirty = (if (composer.changed(report)) 4 else 2) or changed
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Same flag handling as DiagnosisCard; only the title and the restart block's tag
                // byte differ.
                ShowAlertCard("超分诊断", report, onDismiss, composer, dirty shl 3 and 0x70 or 0x186)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = DiagnosisRestart(report, onDismiss, changed, 3.toByte())
            }
        }
    }
}
