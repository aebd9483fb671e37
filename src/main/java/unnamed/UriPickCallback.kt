/*
 * Handles the Uri returned by a document pick. Only kind 0 is handled. In that case input is
 * treated as a NoArgAction, and a non-null Uri marks the import as running, sets enabled to null
 * and shows a progress message. It then launches bookAnalysis in the given scope, passing it the
 * same states so it can report progress and the result. A null Uri, such as a cancelled pick,
 * leaves every state untouched. Any other kind throws IllegalStateException when invoked.
 */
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
    /** ColorizeSettingsPanels' zip pick, which names no kind: kind 0. */
    constructor(
        scope: CoroutineScope, importing: MutableState<Any?>, enabled: MutableState<Boolean?>, message: MutableState<String?>,
        input: Any, context: Context, progress: MutableState<PrebuildProgress?>, result: MutableState<String?>,
    ) : this(0, scope, importing, enabled, message, input, context, progress, result)

    override fun invoke(uri: Uri?) {
        when (kind) {
            0 -> {
                // The cast runs before the null check, so a wrong input type throws even when the
                // Uri is null.
                val fp = input as NoArgAction
                uri?.let { u ->
                    importing.value = true
                    enabled.value = null
                    message.value = "导入中…（校验需数秒）"
                    // launch returns at once, so invoke does not wait for the analysis to finish.
                    scope.launch {
                        bookAnalysis(
                            fp, context, u, importing, message, enabled, progress, result
                        )
                    }
                }
            }

            // Kind 1 (the export) stands unchanged in UriPickCallbackOtherKinds.kt (out of the build).
            else -> throw IllegalStateException("UriPickCallback kind $kind")
        }
    }
}
