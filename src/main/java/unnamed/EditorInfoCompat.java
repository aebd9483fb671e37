/*
 * Stores the text around the cursor in an EditorInfo's extras, where an input method can read it.
 * From API 30 the platform call is used. On older versions the selection is put in order, and no
 * text is stored for password variations or for a selection that does not fit the text. Text of
 * 2048 characters or fewer is passed whole; longer text is cut to a 2048-character window around
 * the selection. Every path ends in putSurroundingText, which writes the text and two offsets
 * under three fixed keys.
 */
package unnamed;
import android.text.TextUtils;

/**
 * Copy of androidx-core internals: androidx.core.view.inputmethod.EditorInfoCompat
 * (setInitialSurroundingText and its private setSurroundingText), moved unchanged out of
 * PageTurnUtils, where no app code called them. The real library is used; this file stays out of
 * the build.
 */
public final class EditorInfoCompat {
    public static void setInitialSurroundingText(EditorInfo info, CharSequence sequence) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 30) {
            EditorInfoApi30.setInitialSurroundingText(info, sequence);
            return;
        }
        if (sdk >= 30) {
            EditorInfoApi30.setInitialSurroundingText(info, sequence);
            return;
        }
        // selectionStart becomes the smaller selection end and initialSelStart is reused as the
        // larger; a reversed selection from 10 to 4 becomes 4..10.
        int initialSelStart = info.initialSelStart;
        int initialSelEnd = info.initialSelEnd;
        int selectionStart;
        if (initialSelStart > initialSelEnd) {
            selectionStart = initialSelEnd;
        } else {
            selectionStart = initialSelStart;
        }
        if (initialSelStart <= initialSelEnd) {
            initialSelStart = initialSelEnd;
        }
        int length = sequence.length();
        if (selectionStart >= 0 && initialSelStart <= length) {
            int inputVariation = info.inputType & 0xfff;
            // password inputs never expose their text
            if (inputVariation != 129 && inputVariation != 225 && inputVariation != 18) {
                if (length <= 2048) {
                    putSurroundingText(info, sequence, selectionStart, initialSelStart);
                    return;
                }
                int selectionLength = initialSelStart - selectionStart;
                int keptSelection;
                // A selection longer than 1024 characters is left out of the window, and the text
                // before and after it is joined directly.
                if (selectionLength > 1024) {
                    keptSelection = 0;
                } else {
                    keptSelection = selectionLength;
                }
                int textAfter = sequence.length() - initialSelStart;
                int budget = 2048 - keptSelection;
                // At most 80% of the budget goes before the selection. For length 5000 and an
                // empty selection at 3000: afterLength = min(2000, 2048 - 1638) = 410,
                // beforeLength = 1638, and trimStart = 1362.
                int afterLength = Math.min(textAfter, budget - Math.min(selectionStart, (int) (budget * 0.8)));
                int beforeLength = Math.min(selectionStart, budget - afterLength);
                int trimStart = selectionStart - beforeLength;
                // The window's edges move inward so a surrogate pair is never cut in half.
                if (Character.isLowSurrogate(sequence.charAt(trimStart))) {
                    trimStart++;
                    beforeLength--;
                }
                if (Character.isHighSurrogate(sequence.charAt(initialSelStart + afterLength - 1))) {
                    afterLength--;
                }
                // The offsets are relative to the window: the head is at beforeLength and the end
                // is keptSelection characters later.
                int newSelectionEnd = beforeLength + keptSelection;
                int totalLength = newSelectionEnd + afterLength;
                putSurroundingText(info, keptSelection != selectionLength
                        ? TextUtils.concat(sequence.subSequence(trimStart, trimStart + beforeLength),
                        sequence.subSequence(initialSelStart, afterLength + initialSelStart))
                        : sequence.subSequence(trimStart, totalLength + trimStart), beforeLength, newSelectionEnd);
                return;
            }
            putSurroundingText(info, null, 0, 0);
            return;
        }
        putSurroundingText(info, null, 0, 0);
    }

    /**
     * An extras bundle is created if none exists, and the text is copied into a
     * SpannableStringBuilder. A null sequence is stored as null.
     */
    public static void putSurroundingText(EditorInfo info, CharSequence sequence, int selectionHead, int selectionEnd) {
        if (info.extras == null) {
            info.extras = new Bundle();
        }
        SpannableStringBuilder builder = sequence != null ? new SpannableStringBuilder(sequence) : null;
        info.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", builder);
        info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead);
        info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd);
    }
}
