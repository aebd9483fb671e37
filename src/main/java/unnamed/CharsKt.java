package unnamed;

/**
 * Copy of kotlin-stdlib internals: kotlin.text.CharsKt (CharsKt__CharKt.equals(Char, Char,
 * ignoreCase) and CharsKt__CharJVMKt.isWhitespace), moved unchanged out of PageTurnUtils, where no
 * app code called them. The real library is used; this file stays out of the build.
 */
public final class CharsKt {
    /**
     * When case is ignored, both characters are upper-cased and then compared again after
     * lower-casing. The second comparison catches characters whose upper-case forms differ but
     * share a lower-case form.
     */
    public static final boolean charsEqual(char first, char second, boolean ignoreCase) {
        if (first == second) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upperFirst = Character.toUpperCase(first);
        char upperSecond = Character.toUpperCase(second);
        return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond);
    }

    /**
     * Covers both Java whitespace and Unicode space characters, so the no-break space U+00A0,
     * which isWhitespace rejects, still counts.
     */
    public static boolean isWhitespaceChar(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }
}
