@file:JvmName("AppUtils")
@file:JvmMultifileClass
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState

// AppUtils (remoteform part): the SMB form's result setter, which AppUtils.kt (out of the build)
// does not hold. Kotlin callers in package unnamed call it unqualified.

/** Shows [result] in the form's [state] and as a short toast of its message. */
fun setStateAndToast(context: Context, state: MutableState<in ConnectionResult>, result: ConnectionResult) {
    state.value = result
    Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show()
}
