package unnamed

/** What a failed SMB read calls for (CursorColumns.classifyRecovery). */
enum class RecoveryAction {
    /** Nothing to recover: the failure is passed on. */
    NONE,
    /** The file handle was closed: open the file again on the same session. */
    REOPEN_FILE,
    /** The session or connection is gone: reconnect (a new connection generation). */
    RECONNECT_GENERATION,
}
