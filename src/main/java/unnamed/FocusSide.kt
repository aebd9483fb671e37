package unnamed

/**
 * Which side of a page wider than the view a page view shows first (PanelReaderView.initialFocus,
 * from ReaderUiConfig.focusMode; AUTOMATIC resolves to RIGHT for right-to-left reading, else LEFT).
 * PanelReaderView.applyInitialFocus pans by ordinal: LEFT to the left edge, RIGHT to the right
 * edge, CENTER not at all.
 */
enum class FocusSide { LEFT, RIGHT, CENTER }
