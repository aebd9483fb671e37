package unnamed

import android.view.KeyEvent
import android.view.inputmethod.ExtractedText
import androidx.compose.ui.text.input.TextFieldValue

// copy of compose library statics merged into FloatMath: hasKeyCode (guess: the KeyEvent key-code test of
// foundation's key mapping, Key packed in the high half), lerpPacked (ui-geometry lerp(Offset, Offset, fraction)),
// toExtractedText (foundation TextFieldValue.toExtractedText of the legacy text input service); moved unchanged
// out of FloatMath.kt. Stays out of the build. No app caller.

object FloatMathLibraryStatics {
        @JvmStatic
        fun hasKeyCode(hotkeyCode: Int, event: KeyEvent): Boolean {
            return (PorterDuffHelper.keyOf(event) shr 32).toInt() == hotkeyCode
        }

        @JvmStatic
        fun lerpPacked(a: Long, b: Long, t: Float): Long {
            val fHigh = Interpolation.lerp(java.lang.Float.intBitsToFloat((a shr 32).toInt()), java.lang.Float.intBitsToFloat((b shr 32).toInt()), t)
            // Each half is interpolated on its own. The layout matches packFloats: the first float
            // is in the high 32 bits.
            val fLow = Interpolation.lerp(java.lang.Float.intBitsToFloat((a and 4294967295L).toInt()), java.lang.Float.intBitsToFloat((b and 4294967295L).toInt()), t)
            return (java.lang.Float.floatToRawIntBits(fHigh).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(fLow).toLong() and 4294967295L)
        }

        @JvmStatic
        fun toExtractedText(value: TextFieldValue): ExtractedText {
            val extractedText = ExtractedText()
            val text = value.annotatedString.text
            extractedText.text = text
            extractedText.startOffset = 0
            extractedText.partialEndOffset = text.length
            extractedText.partialStartOffset = -1
            // A partialStartOffset of -1 reports the whole text as changed, from startOffset 0 to
            // its full length.
            val selection = value.selection
            extractedText.selectionStart = TextRangeUtils.getStart(selection)
            extractedText.selectionEnd = TextRangeUtils.getEnd(selection)
            extractedText.flags = if (!value.annotatedString.text.contains('\n')) 1 else 0
            // Text with no newline is flagged as single-line.
            return extractedText
        }
}
