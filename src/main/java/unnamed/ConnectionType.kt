package unnamed

/**
 * A library's folder-name rule: how the name of a book's folder or archive gives its author and
 * title. Stored in the library config as "nameRule" (RemotePdfLoader.parseFormat); the presets are
 * ComicFileNames.BRACKET_PATTERNS. NameRuleEmpty is the rule that is off.
 */
sealed class ConnectionType {
    /** Author and title read from [name] (its archive extension already cut); null where absent. */
    abstract fun parse(name: String): ParsedFolderName
}

/** The rule that is off: no author, no title. */
object NameRuleEmpty : ConnectionType() {
    override fun parse(name: String): ParsedFolderName = ParsedFolderName(null, null)
}

/**
 * Segments rule: the name is cut at each of the [delimiters] characters; the author and the title
 * are the segments at the 1-based [authorIndex] and [titleIndex] (0 takes none). [flag] tells
 * whether the parsed title replaces the book's title. "作者-漫画名" is (1, 2).
 */
data class MangaInfoWithAuthor(
    @JvmField val delimiters: String,
    @JvmField val authorIndex: Int,
    @JvmField val titleIndex: Int,
    @JvmField val flag: Boolean,
) : ConnectionType() {
    constructor(authorIndex: Int, titleIndex: Int) : this("-", authorIndex, titleIndex, false)

    /** [name] cut at the delimiters, each piece trimmed (MangaInfoEditor's preview numbers them ① on). */
    fun segments(name: String): List<String> = name.split(*delimiters.toCharArray()).map { it.trim() }

    override fun parse(name: String): ParsedFolderName {
        val segments = segments(name)
        return ParsedFolderName(segmentAt(segments, authorIndex), segmentAt(segments, titleIndex))
    }

    private fun segmentAt(segments: List<String>, index: Int): String? =
        if (index < 1) null else segments.getOrNull(index - 1)?.takeIf { it.isNotEmpty() }

    companion object {
        /** The data-class copy with a default mask: bit 0..3 set keeps this rule's delimiters, authorIndex, titleIndex, flag. */
        @JvmStatic
        fun copy(rule: MangaInfoWithAuthor, delimiters: String?, authorIndex: Int, titleIndex: Int, flag: Boolean, mask: Int): MangaInfoWithAuthor =
            MangaInfoWithAuthor(
                if (mask and 1 != 0 || delimiters == null) rule.delimiters else delimiters,
                if (mask and 2 != 0) rule.authorIndex else authorIndex,
                if (mask and 4 != 0) rule.titleIndex else titleIndex,
                if (mask and 8 != 0) rule.flag else flag,
            )

        /** The same copy under the data class's own static name, as ModeDispatcher calls it. */
        @JvmStatic
        @JvmName("copy\$default")
        fun copyDefault(rule: MangaInfoWithAuthor, delimiters: String?, authorIndex: Int, titleIndex: Int, flag: Boolean, mask: Int): MangaInfoWithAuthor =
            copy(rule, delimiters, authorIndex, titleIndex, flag, mask)
    }
}

/** The bracket kind of a [BracketNameRule]: "[...]" or "(...)". */
enum class BracketStyle(val open: Char, val close: Char) { SQUARE('[', ']'), PAREN('(', ')') }

/**
 * Bracket rule: the author is the text of the [authorIndex]-th (1-based) bracket group of [style];
 * the title is what is left once every such group is taken out. "[汉化组][作者]漫画名" is (SQUARE, 2).
 */
data class BracketNameRule(
    @JvmField val style: BracketStyle,
    @JvmField val authorIndex: Int,
    @JvmField val flag: Boolean,
) : ConnectionType() {
    override fun parse(name: String): ParsedFolderName {
        val groups = ArrayList<String>()
        val rest = StringBuilder()
        var i = 0
        while (i < name.length) {
            val close = if (name[i] == style.open) name.indexOf(style.close, i + 1) else -1
            if (close < 0) {
                rest.append(name[i]); i++
            } else {
                groups.add(name.substring(i + 1, close).trim()); i = close + 1
            }
        }
        val author = groups.getOrNull(authorIndex - 1)?.takeIf { it.isNotEmpty() }
        return ParsedFolderName(author, rest.toString().trim().takeIf { it.isNotEmpty() })
    }
}
