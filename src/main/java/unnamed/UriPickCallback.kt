package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UriPickCallback(
    private val kind: Int,
    private val scope: CoroutineScope,
    private val importing: MutableState<Any?>,
    private val enabled: MutableState<Boolean?>,
    private val message: MutableState<String?>,
    private val input: Any,
    private val context: Context,
    private val progress: MutableState<PrebuildProgress?>,
    private val result: MutableState<String?>,
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        when (kind) {
            0 -> {
                // For kind 0, input must be a NoArgAction, or this cast throws.
                val fp = input as NoArgAction
                // A null uri leaves every state unchanged.
                uri?.let { u ->
                    importing.value = true
                    enabled.value = null
                    message.value = "导入中…（校验需数秒）"
                    scope.launch {
                        bookAnalysis(
                            fp, context, u, importing, message, enabled, progress, result
                        )
                    }
                }
            }

            else -> {
                // Here input carries the export format, and importing holds the pending request.
                val format = input as String
                val req = importing.value
                // The pending request is cleared before the uri check, so a null uri still
                // discards it.
                importing.value = null
                // Export runs only with both a uri and a pending request.
                if (uri != null && req != null) {
                    enabled.value = true
                    message.value = null
                    scope.launch {
                        exportChapters(
                            req,
                            context,
                            uri,
                            enabled,
                            message,
                            format,
                            progress,
                            result
                        )
                    }
                }
            }
        }
    }
}
