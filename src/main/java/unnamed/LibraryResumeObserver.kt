/*
 * Reloads library state each time the observed lifecycle owner resumes, by launching a coroutine
 * in the given scope that passes the stored context, library path and refresher to loadState.
 */
package unnamed

import unnamed.AnyMutableState as MutableState

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LibraryResumeObserver(
    private val scope: CoroutineScope,
    private val context: Context,
    private val libraryPath: String,
    private val refresher: MutableState,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // Each resume starts a new IO job; jobs from earlier resumes are not cancelled and may
            // still be running.
            scope.launch(Dispatchers.IO) {
                loadState(context, libraryPath, refresher)
            }
        }
    }
}
