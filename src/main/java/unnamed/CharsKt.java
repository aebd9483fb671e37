package unnamed;

/**
 * Copy of kotlin-stdlib internals: kotlin.text.CharsKt (CharsKt__CharKt.equals(Char, Char,
 * ignoreCase), CharsKt__CharJVMKt.isWhitespace and CharsKt__CharJVMKt.checkRadix), moved unchanged out of PageTurnUtils, where no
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

    /**
     * Accepts 2 through 36 inclusive, the same limits as Character.MIN_RADIX and
     * Character.MAX_RADIX. Any other value goes to Checks.throwOutOfRange with the span 2..36.
     */
    public static void checkRadix(int radix) {
        if (2 <= radix && radix < 37) {
            return;
        }
        Checks.throwOutOfRange(FloatHelper.concatInt("radix ", radix, " was not in valid range "), new IntSpan(2, 36, 1));
    }
}
