package unnamed

/**
 * FlipStyle is the reader's page-turn animation under another name: the same five modes (slide,
 * curl, flip, ripple, none) as [PageTurnMode], whose stored key its callers read as `value`.
 */
typealias FlipStyle = PageTurnMode

/** The key the mode is stored under (PageTurnMode.key). */
val PageTurnMode.value: String get() = key
