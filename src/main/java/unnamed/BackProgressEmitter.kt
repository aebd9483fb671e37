/*
 * Feeds a back gesture's progress through BackProgressEasing and snaps the progress sink to the
 * eased value.
 */
package unnamed

import android.window.BackEvent

internal class BackProgressEmitter(private val mode: Byte, private val progressSink: ProgressRepository, private val backEvent: BackEvent) {
    suspend fun emit() {
        val progress = backEvent.progress
        val easedProgress = BackProgressEasing.transform(progress)
        progressSink.snapTo(easedProgress)
    }
}
