package unnamed

/** What a DecodeScheduler job decodes; PanelReaderView submits its tiles as TILE. */
enum class DecodeKind {
    TILE,
}
