package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BookLoadTask(private val scope: CoroutineScope, private val loadingState: xv2<Any?>, private val bookState: xv2<Any?>, private val savingState: xv2<Any?>, private val titleState: xv2<Any?>, private val coverState: xv2<Any?>, private val pathState: xv2<Any?>, private val messageState: xv2<String>, private val payload: xv2<Boolean>, private val context: android.content.Context, private val secondaryState: xv2<Any?>, private val tertiaryState: xv2<Any?>) : () -> Unit {
    override fun invoke() {
        val serverConfig = buildServerConfig(p0 = loadingState, p1 = bookState, p2 = savingState, p3 = titleState, p4 = coverState, p5 = pathState)
        if (serverConfig == null) {
            messageState.value = "请填完整服务器地址（以 http:// 或 https:// 开头，含端口）"
            return
        }
        // The flag is set before launching and is handed to the coroutine as p5.
        payload.value = true
        scope.launch {
            BookSettingsResetCoroutine(p0 = serverConfig, p1 = context, p2 = secondaryState, p3 = messageState, p4 = tertiaryState, p5 = payload, p6 = null, p7 = 1)
        }
    }
}
