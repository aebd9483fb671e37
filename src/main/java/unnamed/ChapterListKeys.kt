package unnamed

/** The lazy list key of a TOC row (ChapterListLoader, kind 9): the chapter's index, unique in its book. */
class ChapterKeyLambda(private val kind: Byte) : (Any?) -> Any {
    override fun invoke(chapter: Any?): Any = (chapter as ChapterDescriptor).index
}

/** `items(list, key)`'s key by position (kind 27): [key] of the item at the index. */
class IndexedKeyLambda(private val key: (Any?) -> Any, private val items: List<*>, private val kind: Byte) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}

/** `items(list)`'s content type by position (kind 25): the default, none. */
class ContentTypeLambda(private val kind: Byte, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
