package unnamed

/** A PDF page could not be opened ("PDF 页打开失败" in PdfRenderSuspendLambda). */
data object PageOpenFailure : RemoteErrorKind
