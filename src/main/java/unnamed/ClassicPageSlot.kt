package unnamed

/** The three pages a page turn draws: the one before, the one shown, the one after. */
enum class ClassicPageSlot {
    PREV,
    CURRENT,
    NEXT,
}
