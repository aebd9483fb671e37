package unnamed.statics

import android.content.Context
import androidx.compose.runtime.MutableState
import unnamed.ConnectionResult
import unnamed.SmbLibraryConfig
import unnamed.smbConfigFromForm

// Kotlin callers of the merged static holder AppUtils in ScanAction.kt (the SMB form's two-step
// connect, J12), as KotlinCallers_shared.kt: each member hands on to the facade's function.

object AppUtils {
    fun copyWith(
        hostState: MutableState<Any?>, portState: MutableState<Any?>, shareState: MutableState<Any?>,
        userState: MutableState<Any?>, passwordState: MutableState<Any?>, pathState: MutableState<Any?>,
        encryptState: MutableState<Any?>,
    ): SmbLibraryConfig? = smbConfigFromForm(hostState, portState, shareState, userState, passwordState, pathState, encryptState)

    fun setStateAndToast(context: Context, state: MutableState<in ConnectionResult>, result: ConnectionResult) =
        unnamed.setStateAndToast(context, state, result)
}
