package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * Kind 1 of [UriPickCallback.invoke] (the export to a picked folder), moved unchanged out of
 * UriPickCallback.kt (in the build with kind 0, the colorize model card's zip pick) until
 * PrebuildProgress and exportChapters exist; then the class's `else -> throw` becomes
 * `else -> invokeOtherKind(uri)`.
 */
internal fun UriPickCallback.invokeOtherKind(uri: Uri?) {
        when (kind) {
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
