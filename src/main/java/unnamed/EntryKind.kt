package unnamed

/** What an EPUB entry is read as: container/package XML, a spine document, or a page image. */
enum class EntryKind {
    META,
    DOC,
    IMAGE,
}
