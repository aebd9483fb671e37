/*
 * Runs the DispatchTask2 tags handled here, each casting first and second to the types its tag
 * needs. The tasks cover callback delivery, permission results, releasing resources, image
 * results, download bookkeeping, a page refresh and clearing the book cache. A tag with no branch
 * does nothing.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.util.LongSparseArray
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.app.online.OnlineDownloadManager
import java.io.File
import kotlinx.coroutines.runBlocking

// Not in the build: DispatchTask2's tags 8, 9, 15, 18, 19, 20, 25 and 28 (branches of its run();
// tags 0, 1 and 27 are the library copy DispatchTask2LibraryKinds.kt), moved unchanged out of DispatchTask2.kt, which keeps the bitmap tags 21, 24 and 26. To go
// back once the names they need exist (see the row in out-of-build.tsv).

fun DispatchTask2.runOtherKinds() {
        when(tag.toInt()) {
            8 -> {
                val runner = first as CallbackRunner
                val callbackEvent = second as CallbackArg
                runner.deliver(callbackEvent)
            }

            9 -> {
                val des = first as MainActivity
                val callback = second as PermissionResult
                // The permission result is not handled inline; it is posted to the activity's
                // callback host as an ActivityResultHandler.
                des.callbackHost.post(ActivityResultHandler(callback, des, 0))
            }

            15 -> {
                val textRenderer = first as Releasable
                val owner = second as Releasable?
                textRenderer.release()
                // The renderer is always released; the owner is released after it, and only when
                // it is not null.
                owner?.release()
            }

            18 -> {
                val result = first as ImageResult
                val listener = second as ImageListener
                listener.onResult(result)
            }

            19 -> {
                val url = first as String
                val task = second as OnlineDownloadManager.Task
                OnlineDownloadManager.persistTask(url, task)
            }

            20 -> {
                val context = first as Context
                val url = second as String
                OnlineDownloadManager.deleteLocalCopy(context, url)
            }

            25 -> {
                val surfaceTexture = first as PageRenderer
                val surface = second as PageFlipTarget
                surfaceTexture.refreshViewer(surface, 4)
            }

            28 -> {
                val context = first as Context
                val state = second as IntState
                // The !! throws if the task state holds null. Book ids are collected into a new
                // list before any removal, so removing tasks does not change the list being
                // walked.
                val activeTasks = BookCacheManager.tasksState.value!!
                for (bookId in activeTasks.map { it.bookId }) {
                    BookCacheManager.removeTask(bookId)
                }
                val scope = CacheStore.ioScope
                val manager = context.filesDir
                // Deletes the sr_cache folder under the app's files directory, with everything in
                // it.
                FileCleaner.deleteRecursively(File(manager, "sr_cache"))
                // runBlocking holds the calling thread until CacheClearLambda finishes, so the
                // refresh below only runs after it returns.
                runBlocking(block = CacheClearLambda(context, null, 10))
                ArchiveNames.refresh(state)
            }
        }
}
