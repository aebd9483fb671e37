package com.brabenia.reader.app

import android.os.Looper
import com.brabenia.reader.database.AppDatabase
import org.robolectric.Shadows.shadowOf

/**
 * Waits for the startup work that ComicReaderApp.onCreate runs on a thread of its own
 * (ScrollHandler kind 15, which seeds the built-in online sources into the database) and the writes
 * still running on Room's executors, then closes
 * the database, so that the next test opens its own. Tests that run under ComicReaderApp call it
 * after each test.
 */
fun finishStartupWork() {
    val deadline = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < deadline) {
        val running = Thread.getAllStackTraces().filter { (thread, stack) ->
            thread !== Thread.currentThread() &&
                (stack.any { it.className == "unnamed.ScrollHandler" } ||
                    // a write still running on Room's executors (the seeding's transaction among them)
                    stack.any { it.className.startsWith("androidx.room.") } ||
                    // started by onCreate, not yet in its run()
                    (stack.isEmpty() && thread.name.matches(Regex("Thread-\\d+"))))
        }.keys
        if (running.isEmpty()) break
        running.forEach { it.join(100) }
    }
    // A coroutine of the destroyed activity that that work resumed has been posted to Compose's
    // process-wide AndroidUiDispatcher.Main; run it now: the reset between tests drops the post,
    // and the dispatcher, left waiting for it, would run no effect of any later test.
    shadowOf(Looper.getMainLooper()).idle()
    AppDatabase.instance?.close()
    AppDatabase.instance = null
}
