package unnamed

/**
 * The shadow projections offered after "none", "birds" and "pole" in the reader settings: the
 * blinds patterns ReaderPrefs accepts (SettingsStore keeps "reader_projection" only when it is one
 * of those three or of ReaderPrefs.blindsLabels). Guess: the tree names no display text for them,
 * so each chip shows its stored label.
 */
object ShadowOptions {
    @JvmField
    val extra: List<Pair<String, String>> = ReaderPrefs.blindsLabels.map { it to it }
}
