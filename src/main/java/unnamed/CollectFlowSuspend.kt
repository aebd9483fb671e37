/*
 * Small private suspend inline wrappers, each passing its argument into exactly one call. Six hand
 * a new action object to AwaitUtils.runScoped, always with two nulls and the same trailing 7.
 * Three collect a manager's state flow through a QueueCollector. The last two go through
 * CacheStatusHelpers.cacheStatusFlow or getOffset.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputScope

private suspend inline fun collectQueueState(c: mutableValue) {
    // Suspends for as long as the collection of queueState runs, and the collector is built with
    // variant 0.
    ChapterDownloadManager.queueState.collect(QueueCollector(c, 0))
}

private suspend inline fun runSettingsToggle(c: PointerInputScope) {
    AwaitUtils.runScoped(c, null, null, SettingsToggleAction(20), 7)
}

private suspend inline fun runFlowTransform(c: PointerInputScope) {
    AwaitUtils.runScoped(c, null, null, FlowTransform(1), 7)
}

private suspend inline fun runBufferedSink(c: PointerInputScope) {
    AwaitUtils.runScoped(c, null, null, GestureAction(15), 7)
}

private suspend inline fun runCacheStatus(c: PointerInputScope) {
    CacheStatusHelpers.cacheStatusFlow(c, CacheStatusLambda(null, 0))
}

private suspend inline fun runFetchContinuation(c: PointerInputScope) {
    // The three fetch wrappers differ only in the integer given to FetchContinuation4 (4, 5 or
    // 28).
    AwaitUtils.runScoped(c, null, null, FetchContinuation4(4), 7)
}

private suspend inline fun runFetchContinuation5(c: PointerInputScope) {
    AwaitUtils.runScoped(c, null, null, FetchContinuation4(5), 7)
}

private suspend inline fun runFetchContinuation28(c: PointerInputScope) {
    AwaitUtils.runScoped(c, null, null, FetchContinuation4(28), 7)
}

private suspend inline fun collectTasksState(c: mutableValue) {
    BookCacheManager.tasksState.collect(QueueCollector(c, 1))
}

private suspend inline fun collectTasksStateLast(c: mutableValue) {
    // This collects the same tasksState flow as collectTasksState, but with collector variant 4
    // instead of 1.
    BookCacheManager.tasksState.collect(QueueCollector(c, 4))
}

private suspend inline fun runDefaultCollect(c: PointerInputScope) {
    c.getOffset(CacheStatusLambda(null, 2))
}
