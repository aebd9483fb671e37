package unnamed

/**
 * Copy of compose-foundation text internals (findParagraphEnd/findParagraphStart over a CharSequence; guess),
 * moved unchanged out of the merged AppUtils2.kt; the real library is used.
 */

        fun indexOfLineEnd(fromIndex: Int, text: CharSequence): Int {
            // The result is the index of the first '\n' at or after fromIndex, or text.length if
            // there is none. For example, "ab\ncd" from 0 gives 2.
            for (i in fromIndex until text.length) {
                if (text[i] == '\n') return i
            }

            return text.length
        }

        fun lastLineStart(startIndex: Int, text: CharSequence): Int {
            // The result is the start of the line holding the character before startIndex. For
            // example, "ab\ncd" with startIndex 4 gives 3. With no earlier '\n' it is 0.
            for (i in startIndex - 1 downTo 0) {
                if (text[i] == '\n') return i + 1
            }

            return 0
        }
