package unnamed

import java.util.regex.Matcher

/**
 * Adapter: the shrunk build's copy of kotlin.text's MatcherMatchResult (what Regex.matchEntire
 * gives), which is private to kotlin-stdlib. It holds a matcher that has matched [input].
 */
class RegexMatch(private val matcher: Matcher, private val input: CharSequence) {
    /** MatchResult.groupValues: group 0 (the whole match), then each group; "" for a group that took no part. */
    fun groupValues(): MatchGroupList = MatchGroupList(matcher)
}

/** Adapter: kotlin.text's groupValues list of a MatcherMatchResult. */
class MatchGroupList(private val matcher: Matcher) : AbstractList<String>() {
    override val size: Int get() = matcher.groupCount() + 1

    override fun get(index: Int): String = matcher.group(index) ?: ""
}
