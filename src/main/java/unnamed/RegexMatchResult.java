package unnamed;
import kotlin.ranges.IntRange;

import java.util.List;
import java.util.regex.Matcher;

/**
 * Represents the result of a single regex match.
 */
public final class RegexMatchResult {
    /**
     * Kept so that next() can search the same pattern again from where this match ends.
     */
    public final Matcher matcher;

    public final CharSequence input;

    public FieldList groups;

    public RegexMatchResult(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }

    /**
     * The list of regex capture group values.
     */
    public final List getGroups() {
        // Built on first use and reused by later calls.
        if (this.groups == null) {
            this.groups = new FieldList(this);
        }

        return (List) this.groups;
    }

    /**
     * The value of the range of the entire match.
     */
    public final IntRange getRange() {
        return MathUtils.rangeUntil(this.matcher.start(), this.matcher.end());
    }

    /**
     * Returns the next match in the same input after this one, or null if there are no more matches.
     */
    public final RegexMatchResult next() {
        int nextStart = this.matcher.end();
        // An empty match starts and ends at the same index, so step past it; for example, start =
        // end = 3 searches again from 4.
        nextStart += nextStart == this.matcher.start() ? 1 : 0;
        // nextStart may equal the input length, where an empty match can still occur; past it
        // there is none.
        return nextStart <= this.input.length() ? UiHelpers2.findRegexMatch(this.matcher.pattern().matcher(this.input), nextStart, this.input) : null;
    }
}
