package unnamed

/**
 * One page queued for panel detection (PanelLoader's queue, read by the worker loop of
 * PagePreloadCoroutine kind 1); [highPriority] requests (the page just selected) sort first.
 */
data class DetectTask(val page: Int, val highPriority: Boolean)
