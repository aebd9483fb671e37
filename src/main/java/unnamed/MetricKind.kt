package unnamed

/**
 * The stages of opening a document that [ReaderPerfSessions] times: the URI resolved (openDocument), the file descriptor opened,
 * the PDF renderer created, the first preview shown (ends the session) or the open failed (ends
 * it too).
 */
enum class MetricKind {
    ResolveUri,
    OpenFd,
    PdfRendererOpen,
    FirstPreview,
    Failed,
}
