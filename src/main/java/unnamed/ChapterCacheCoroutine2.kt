/*
 * Downloads a chapter into the cache and reports the outcome through a Compose state. The two
 * public constructors differ only in whether the Context or the String comes first, and that order
 * picks the kind. Kind 0 calls ChapterCacheStore.shared.download with a progress listener and
 * returns its result. Kind 1 runs a kind-0 instance under withContext on Dispatchers.IO, then
 * writes a final ChapterCache into the same state.
 */
package unnamed

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChapterCacheCoroutine2 private constructor(
    val kind: Byte,
    val topBar: Context,
    val target: String,
    val stamp: Long,
    val viewReadState: MutableState<ChapterCache>,
) : suspend (CoroutineScope) -> Any? {

    // Performs the download on the calling dispatcher.
    constructor(
        topBar: Context,
        target: String,
        stamp: Long,
        viewReadState: MutableState<ChapterCache>,
    ) : this(0, topBar, target, stamp, viewReadState)

    // Runs the download on the IO dispatcher and publishes the outcome.
    constructor(
        target: String,
        topBar: Context,
        stamp: Long,
        viewReadState: MutableState<ChapterCache>,
    ) : this(1, topBar, target, stamp, viewReadState)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            0.toByte() -> {
                return ChapterCacheStore.shared.download(
                    topBar,
                    target,
                    CacheProgressListener(stamp, viewReadState, 2),
                )
            }
            else -> {
                try {
                    val cacheFile = withContext(
                        Dispatchers.IO,
                        ChapterCacheCoroutine2(topBar, target, stamp, viewReadState),
                    ) as File
                    // Integer division by 1048576 rounds down to whole MiB, so a 5767168-byte file
                    // logs 5MiB.
                    Log.i("RemoteTraffic", "CHAPTER CACHE done ${cacheFile.length() / 1048576L}MiB target=$target")
                    viewReadState.value = ChapterCache(null, 0L, 0L, 0.0, 61)
                } catch (exc: CancellationException) {
                    // Rethrown so that cancellation keeps propagating instead of being stored as a
                    // download error.
                    throw exc
                } catch (exc: Throwable) {
                    viewReadState.value = ChapterCache(exc.message ?: exc.javaClass.simpleName, 0L, 0L, 0.0, 59)
                }
                return Unit
            }
        }
    }
}
