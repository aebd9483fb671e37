/*
 * Runs an SMB connection test and reports the outcome through Compose state. It derives an
 * optional path, calls RemoteLibraries.runSmbCall, and then branches on the result. A blank share
 * name leads to a list of shares to choose from, and any other share submits the user's input.
 * Failures show up as a failed ConnectionResult, cancellation propagates unchanged, and the
 * finally block resets the selecting flag on every exit.
 */
package unnamed

import androidx.compose.runtime.MutableState

import android.content.Context
import android.net.Uri
import java.io.BufferedOutputStream
import java.util.concurrent.CancellationException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * SMB 共享的连接测试，以及把书的缓存页面导出为 zip。
 */
internal object ShareConnectionWorker {

    /**
     * 测试 SMB 连接：共享名为空时列出可用共享，填充 [sharesState] 并把 [stateState] 设为 2；
     * 否则提交当前输入。结果写入 [testResultState]，结束时把 [selectingSharesState] 置回 false。
     */
    suspend fun testConnection(
        context: Context,
        config: SmbLibraryConfig,
        enabledState: MutableState<Boolean>,
        pathState: MutableState<String>,
        testResultState: MutableState<ConnectionResult?>,
        selectingSharesState: MutableState<Boolean>,
        stateState: MutableState<Int>,
        sharesState: MutableState<List<String>>,
        submit: (Uri) -> Unit,
        hostState: MutableState<String>,
        shareState: MutableState<String>,
    ) {
        // The path is null when enabledState is true or the entered path is blank. For example,
        // enabledState false with path "  " sends null.
        val path = if (enabledState.value) null else pathState.value.takeIf { it.isNotBlank() }
        try {
            val result = RemoteLibraries.runSmbCall(config, path)
            // Failures reach this code in two ways. A failed Result is only shown to the user,
            // while a thrown exception is also passed to recordRemoteFailure below.
            val failure = result.exceptionOrNull()
            if (failure == null) {
                val entries = result.getOrThrow()
                if (config.share.isBlank()) {
                    // Only directory entries count as shares; plain files in the listing are
                    // ignored.
                    val shares = entries.filter { it.isDir }.map { it.name }
                    if (shares.isEmpty()) {
                        setStateAndToast(
                            context, testResultState,
                            ConnectionResult(false, "连接成功，但没有发现可用的磁盘共享"),
                        )
                    } else {
                        // The share list and state 2 are set only when at least one share was
                        // found.
                        sharesState.value = shares
                        stateState.value = 2
                        setStateAndToast(
                            context, testResultState,
                            ConnectionResult(true, "连接成功，发现 " + shares.size + " 个共享，请选择一个"),
                        )
                    }
                } else {
                    setStateAndToast(
                        context, testResultState,
                        ConnectionResult(true, "连接成功，目录中有 " + entries.size + " 项，正在添加…"),
                    )
                    // Submission happens after the success toast is set, using the current input
                    // fields.
                    submitTrimmedInput(submit, hostState, enabledState, pathState, shareState, config)
                }
            } else {
                // When the exception has no message, its class name is shown instead. For example,
                // a message-less IOException gives "连接失败：IOException".
                setStateAndToast(
                    context, testResultState,
                    ConnectionResult(false, "连接失败：" + (failure.message ?: failure.javaClass.simpleName)),
                )
            }
        } catch (cancellation: CancellationException) {
            // 取消不算连接失败，原样抛出
            throw cancellation
        } catch (throwable: Throwable) {
            // 记录异常，并在结果中显示失败原因
            recordRemoteFailure("SMB", "测试连接 UI", config.toUrl(), throwable)
            setStateAndToast(
                context, testResultState,
                ConnectionResult(
                    false,
                    "连接失败：" + (throwable.message ?: throwable.javaClass.simpleName),
                ),
            )
        } finally {
            // This also runs when the call is cancelled, so the selecting flag never stays true.
            selectingSharesState.value = false
        }
    }
}
