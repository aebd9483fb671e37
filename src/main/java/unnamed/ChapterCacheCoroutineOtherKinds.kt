package unnamed

import android.content.Context
import android.database.SQLException
import android.widget.Toast
import androidx.compose.runtime.withFrameMillis
import com.brabenia.reader.app.MainActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/*
 * The kinds of ChapterCacheCoroutine other than 4 (a book found to need a password is marked
 * encrypted) and 7 (the libraries' writable check), moved unchanged out of ChapterCacheCoroutine.kt while the names they need are missing
 * (out of the build: see its row in out-of-build.tsv). When they compile, they go back into the
 * `when` of ChapterCacheCoroutine.invoke in place of its `else -> throw`.
 */

internal suspend fun ChapterCacheCoroutine.invokeOtherKind(p1: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                // Collection starts only after the next frame has been delivered.
                withFrameMillis { }
                val loader = owner as ChapterLoader
                // A null update stream ends the call without collecting anything.
                val updates = loader.updates() ?: return Unit
                updates.collect(UpdateCollector(payload as UpdateTarget, 0))
                return Unit
            }
            1 -> {
                // Runs queued tasks one at a time until the channel is closed.
                for (task in TaskQueue.channel) {
                    try {
                        task()
                    } catch (e: Throwable) {
                        // a failing task does not stop the queue
                    }
                }
                return Unit
            }
            2 -> {
                // The previous ticker is cancelled and awaited first, so two blink loops never run
                // at the same time.
                val ticker = owner as kotlinx.coroutines.Job?
                ticker?.cancelAndJoin()
                val blink = payload as mr0
                try {
                    // This loop ends only through cancellation, which the finally block handles.
                    while (true) {
                        blink.b.i(1f)
                        delay(500)
                        blink.b.i(0f)
                        delay(500)
                    }
                } finally {
                    // Leaves the value at 0 even when cancelled halfway through a cycle.
                    blink.b.i(0f)
                }
            }
            3 -> {
                val activity = owner as MainActivity
                val selection = payload as BookRecord
                val result = com.brabenia.reader.database.AppDatabase.getDatabase(activity)
                    .let { activity.importBooksFromUris(selection, it) }
                // The boolean result selects the bar style, which is applied on the main thread.
                if (!result) withContext(Dispatchers.Main) { activity.applySystemBarStyle(false) }
                else withContext(Dispatchers.Main) { activity.applySystemBarStyle(true) }
                return Unit
            }
            5 -> {
                val activity = owner as Context
                val b = payload as String
                // The file lookup and deletion run on IO, and the toasts are shown after returning
                // from it.
                val cached: File? = withContext(Dispatchers.IO) { cacheFile(activity, b) }
                if (cached == null) Toast.makeText(activity, "本章未缓存", Toast.LENGTH_SHORT).show()
                else {
                    withContext(Dispatchers.IO) { cached.delete() }
                    Toast.makeText(
                        activity,
                        "已清除本章缓存，下次打开恢复在线读取",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                return Unit
            }
            // The else branch (kind 7, the libraries' writable check) is back in ChapterCacheCoroutine.
            else -> throw IllegalStateException("ChapterCacheCoroutine kind $kind")
        }
}
