package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.compose.runtime.MutableState

// The SMB form's result setter (written: the tree has no file for it; AppUtils.kt does not hold
// it). Kotlin callers in package unnamed call it unqualified, ScanAction through
// unnamed.statics.AppUtils.

/** Shows [result] in the form's [state] and as a short toast of its message. */
fun setStateAndToast(context: Context, state: MutableState<in ConnectionResult>, result: ConnectionResult) {
    state.value = result
    val show = Runnable { Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show() }
    // A toast needs the main thread's looper: a result that comes back on a worker thread is shown there.
    if (Looper.myLooper() == Looper.getMainLooper()) show.run() else Handler(Looper.getMainLooper()).post(show)
}
