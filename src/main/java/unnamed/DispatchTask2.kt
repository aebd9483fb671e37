package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.hardware.camera2.TotalCaptureResult
import android.util.ArrayMap
import android.util.LongSparseArray
import android.view.Surface
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.app.online.OnlineDownloadManager
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.runBlocking

// Runs one of several deferred actions; the tag selects which one and how first and second are used.
class DispatchTask2(val first: Any?, val second: Any?, val tag: Byte) : Runnable {
    /**
     * The tag picks the branch, and each branch casts first and second to its own types. A pair
     * that does not match the tag throws ClassCastException here, not where the task was built.
     */
    override fun run() {
        when(tag.toInt()) {
            0 -> {
                val surface = first as TranslationTarget
                val text = second as LongSparseArray<CharSequence>
                ViewTranslationHelper.applyTranslationResponses(surface, text)
            }

            1 -> {
                val result = first as ApiClient
                val listener = second as ImageListener
                listener.onResult(result)
            }

            8 -> {
                val runner = first as CallbackRunner
                val callbackEvent = second as CallbackArg
                runner.deliver(callbackEvent)
            }

            9 -> {
                val des = first as MainActivity
                val callback = second as PermissionResult
                // The result handler is posted to callbackHost rather than run inline on this
                // thread.
                des.callbackHost.post(ActivityResultHandler(callback, des, 0))
            }

            15 -> {
                val textRenderer = first as Releasable
                // The second releasable may be null; only the first is always released.
                val owner = second as Releasable?
                textRenderer.release()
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

            21 -> {
                // The bitmap may be null and is passed through unchanged.
                second as Bitmap?
                (first as BitmapLambda).invoke(second)
            }

            24 -> {
                second as Bitmap?
                (first as TextureLoadCallback).invoke(second)
            }

            25 -> {
                val surfaceTexture = first as ReaderContainerView
                val surface = second as PageFlipTarget
                surfaceTexture.refreshViewer(surface, 4)
            }

            26 -> {
                (second as Bitmap?).let {
                    (first as ReaderActionLambda2).invoke(it)
                }
            }

            27 -> {
                val bitmap = first as TypefaceReceiver
                val surface = second
                (surface as Typeface?).let { face ->
                    bitmap.applyTypeface(face)
                }
            }

            28 -> {
                val context = first as Context
                val state = second as IntState
                // This throws if the task list has never been set. The ids are copied into a new
                // list first, so removing tasks does not modify the list being iterated.
                val activeTasks = BookCacheManager.tasksState.value!!
                for (bookId in activeTasks.map { it.bookId }) {
                    BookCacheManager.removeTask(bookId)
                }
                val scope = CacheStore.ioScope
                val manager = context.filesDir
                FileCleaner.deleteRecursively(File(manager, "sr_cache"))
                // This blocks the calling thread until the cache-clear block finishes, and only
                // then refreshes archive names.
                runBlocking(block = CacheClearLambda(context, null, 10))
                ArchiveNames.refresh(state)
            }

        }
    }

}
