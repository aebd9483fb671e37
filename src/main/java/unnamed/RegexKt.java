package unnamed;
import java.util.regex.Matcher;

/**
 * Copy of kotlin-stdlib RegexKt.findNext (its one caller, RegexMatchResult, is a copy too), moved unchanged out of UiHelpers2, whose app code calls none of it.
 * The real library is used; this file stays out of the build.
 */
public final class RegexKt {
    /**
     * Matcher.find(int) resets the matcher before searching from i. An i outside 0 to the input
     * length throws IndexOutOfBoundsException. Null means there is no match at or after i.
     */
    public static final RegexMatchResult findRegexMatch(Matcher matcher, int i, CharSequence charSequence) {
        if (!matcher.find(i)) {
            return null;
        }
        return new RegexMatchResult(matcher, charSequence);
    }
}
