/*
 * Handles a two-step connect action driven by countState: at step 0 it only checks that the host,
 * port, share, user, password, path and scan states form a configuration and advances to step 1,
 * while at later steps it rebuilds the configuration and starts the connection work in the given
 * scope. In either step, a null result from AppUtils.copyWith puts an error result into
 * messageState and shows it as a toast.
 */
package unnamed

import androidx.compose.runtime.MutableState

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.statics.TextChecks
import unnamed.statics.AppUtils

class ScanAction(
    val scope: CoroutineScope,
    val callback: (Any?, Any?, Any?, Any?) -> Any?,
    val countState: MutableState<Any?>,
    val hostState: MutableState<Any?>,
    val portState: MutableState<Any?>,
    val shareNameState: MutableState<Any?>,
    val userState: MutableState<Any?>,
    val passwordState: MutableState<Any?>,
    val pathState: MutableState<Any?>,
    val scanState: MutableState<Any?>,
    val messageState: MutableState<Any?>,
    val busyState: MutableState<Any?>,
    val resultState: MutableState<Any?>,
    val dirState: MutableState<Any?>,
    val shareListState: MutableState<Any?>,
    val entryListState: MutableState<Any?>,
    val context: Context
) : () -> Unit {

    override fun invoke() {
        val count = (countState.value as Number).toInt()
        // Step 0 only validates; on success it clears any earlier message and moves countState to
        // 1 without connecting.
        if (count == 0) {
            if (AppUtils.copyWith(
                    hostState,
                    portState,
                    shareNameState,
                    userState,
                    passwordState,
                    pathState,
                    scanState
                ) == null
            ) {
                ConnectionResult(
                    false,
                    "请填写 IP 或主机；端口留空默认 445，共享文件夹名可以留空"
                ).let { AppUtils.setStateAndToast(context, messageState, it) }
            } else {
                messageState.value = null
                countState.value = 1
            }
        } else {
            // The configuration is rebuilt from the current states rather than kept from step 0,
            // so edits made after advancing are used.
            val config = AppUtils.copyWith(
                hostState,
                portState,
                shareNameState,
                userState,
                passwordState,
                pathState,
                scanState
            )
            if (config == null) {
                ConnectionResult(
                    false,
                    "请填写 IP 或主机；端口留空默认 445，共享文件夹名可以留空"
                ).let { AppUtils.setStateAndToast(context, messageState, it) }
            } else {
                // The busy flag and a progress message are set before launching so progress shows
                // at once; the message text depends on whether a share name was given.
                busyState.value = true
                messageState.value = ConnectionResult(
                    null,
                    if (TextChecks.isNullOrBlank(config.share)) "正在连接并获取共享列表…" else "正在连接并读取目录…"
                )
                // Every state is passed to the worker, and invoke returns without waiting for the
                // launched coroutine.
                scope.launch(
                    block = ShareConnectionWorker(
                        config, pathState, resultState, context, messageState,
                        dirState, countState, callback, shareListState, entryListState, busyState, null
                    )
                )
            }
        }
    }
}
