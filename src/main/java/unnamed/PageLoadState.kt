package unnamed

/**
 * How far a page view (PanelReaderView.pageLoadState) has got with its page; PanelReaderView
 * describes each state to accessibility: 页面等待加载 (idle), 页面加载中 (loading), 页面预览已加载
 * (a preview shown), 页面已加载 (loaded), and on failure a placeholder with the error's lines, where
 * a click retries. PageViewHolder sets idle on bind, then a cached preview or loading;
 * PageLoadTask sets the preview, then loaded once the page's size is known, or the failure.
 */
sealed class PageLoadState

data object PageLoadStateIdle : PageLoadState()

data object PageLoadingState : PageLoadState()

/** The page shows a decoded preview of [width] x [height] pixels. */
data class PagePreviewLoaded(@JvmField val width: Int, @JvmField val height: Int) : PageLoadState()

data object PageLoaded : PageLoadState()

/** Loading failed with [error]; [retryCount] counts the failures of this page since it was bound. */
data class PageLoadFailed(@JvmField val error: LoadError, @JvmField val retryCount: Int) : PageLoadState()

/** Why a page failed to load: the error kind (ErrorMessages.messageFor) and its message lines. */
data class LoadError(@JvmField val kind: RemoteErrorKind, @JvmField val message: String?)
