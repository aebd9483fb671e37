/*
 * A no-argument callback that builds a server configuration from six state holders. If it cannot,
 * it shows a message; otherwise it flags the payload state and launches BookSettingsResetCoroutine
 * in the given scope.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState

internal class BookLoadTask(private val scope: CoroutineScope, private val loadingState: MutableState<Any?>, private val bookState: MutableState<Any?>, private val savingState: MutableState<Any?>, private val titleState: MutableState<Any?>, private val coverState: MutableState<Any?>, private val pathState: MutableState<Any?>, private val messageState: MutableState<String>, private val payload: MutableState<Boolean>, private val context: android.content.Context, private val secondaryState: MutableState<Any?>, private val tertiaryState: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        val serverConfig = buildServerConfig(p0 = loadingState, p1 = bookState, p2 = savingState, p3 = titleState, p4 = coverState, p5 = pathState)
        if (serverConfig == null) {
            messageState.value = "请填完整服务器地址（以 http:// 或 https:// 开头，含端口）"
            return
        }
        // Set to true before the launch, so it is already true while the coroutine runs; the
        // coroutine also receives this same state.
        payload.value = true
        scope.launch {
            BookSettingsResetCoroutine(p0 = serverConfig, p1 = context, p2 = secondaryState, p3 = messageState, p4 = tertiaryState, p5 = payload, p6 = null, p7 = 1)
        }
    }
}
