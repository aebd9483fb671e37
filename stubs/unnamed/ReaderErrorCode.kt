package unnamed

/**
 * The error kinds of a book that can't be opened or read, under the names the page sources use
 * (ReaderErrorCode.X): each is one of the [RemoteErrorKind] objects that ErrorMessages words.
 */
object ReaderErrorCode {
    /** "文件损坏": an archive or entry that is damaged or over the limits. */
    @JvmField val EntryLimitError: RemoteErrorKind = unnamed.EntryLimitError
    @JvmField val NoPasswordError: RemoteErrorKind = unnamed.NoPasswordError
    @JvmField val WrongPasswordError: RemoteErrorKind = unnamed.WrongPasswordError
    /** "不支持的格式". */
    @JvmField val HtmlResponseError: RemoteErrorKind = unnamed.HtmlResponseError
    /** "解码失败": a page that gives no image. */
    @JvmField val CorruptedFile: RemoteErrorKind = LoadErrorKind
}
