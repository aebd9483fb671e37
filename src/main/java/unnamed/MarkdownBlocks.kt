package unnamed

import androidx.compose.runtime.Composer

// The blocks of UiHelpers3.markdownText (its small Markdown subset: "#" headings, "- "/"* " list
// items, paragraphs, and **bold** runs, the one inline style its buildAnnotatedText draws), written
// from markdownText's calls because the tree has no file for them.

/** A block of parsed Markdown: a [HeadingBlock], a [ListBlock] or a [ParagraphBlock]. */
interface MarkdownBlock

/** A run of text, bold or plain. */
class StyledSegment @JvmOverloads constructor(@JvmField val text: String, @JvmField val bold: Boolean = false)

/** A heading of [level] 1 to 4 (the number of its "#"). */
class HeadingBlock(@JvmField val segments: List<StyledSegment>, @JvmField val level: Int) : MarkdownBlock

/** Consecutive list items, each a list of segments. */
class ListBlock(@JvmField val items: ArrayList<Any?>) : MarkdownBlock

class ParagraphBlock(@JvmField val segments: List<StyledSegment>) : MarkdownBlock

object MarkdownBlocks {
    /** Ends a run of list items: they become one [ListBlock], and [items] starts empty again. */
    @JvmStatic
    fun flushList(items: ArrayList<Any?>, blocks: ArrayList<Any?>) {
        if (items.isEmpty()) return
        blocks.add(ListBlock(ArrayList(items)))
        items.clear()
    }

    /**
     * Ends a paragraph: its lines, kept one under the other (guess: the notes' own line breaks;
     * a space would run CJK lines together), become one [ParagraphBlock], and [lines] starts empty again.
     */
    @JvmStatic
    fun flushParagraph(lines: ArrayList<Any?>, blocks: ArrayList<Any?>) {
        if (lines.isEmpty()) return
        blocks.add(ParagraphBlock(parseInline(lines.joinToString("\n"))))
        lines.clear()
    }

    /** Splits [text] at its "**" pairs: the runs between a pair are bold; an unpaired "**" stays as text. */
    @JvmStatic
    fun parseInline(text: String): List<StyledSegment> {
        val parts = text.split("**")
        val segments = ArrayList<StyledSegment>()
        // parts alternate plain/bold; an even count means the last "**" has no partner
        val paired = if (parts.size % 2 == 0) parts.size - 1 else parts.size
        for (i in 0 until paired) {
            if (parts[i].isNotEmpty()) segments.add(StyledSegment(parts[i], i % 2 == 1))
        }
        if (paired < parts.size) segments.add(StyledSegment("**" + parts[paired]))
        return segments
    }
}

/** markdownText's restart (kind 24). */
class MarkdownRestart(private val kind: Byte, private val changed: Int, private val text: String) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) = UiHelpers3.markdownText(text, composer, ChangedFlags.update(changed or 1))
}
