/*
 * Runs a zip page scan on the IO dispatcher, writes progress into a state, and stores either the
 * timing report or an error message.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.PageTimingReport as ReaderDiagnostics

class LoadResultCoroutine(val source: ZipPageSource, val pageIndex: Int, val targetWidth: Int, val targetHeight: Int, val progress: MutableState<Float>, val result: MutableState<ReaderDiagnostics?>, val error: MutableState<String?>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            result.value = withContext(Dispatchers.IO, ZipScanCoroutine(pageIndex, source, targetWidth, targetHeight) { progress.value = it })
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops normally rather than being reported
            // as an error.
            if (e is CancellationException) throw e
            // With no message, the class name is used, e.g. "IOException"; result keeps its
            // earlier value.
            error.value = e.message ?: e.javaClass.simpleName
        }
    }
}
