package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState

// The SMB form's result setter (written: the tree has no file for it; AppUtils.kt does not hold
// it). Kotlin callers in package unnamed call it unqualified, ScanAction through
// unnamed.statics.AppUtils.

/** Shows [result] in the form's [state] and as a short toast of its message. */
fun setStateAndToast(context: Context, state: MutableState<in ConnectionResult>, result: ConnectionResult) {
    state.value = result
    Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show()
}
