package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/**
 * The mobile-data gate's dialog, which renderApp draws over the app (its piece has no file in the
 * tree; written from the parts that stand there): while NetworkGate's probe waits (probeSeqState is not
 * 0) it asks 使用移动网络？ (ActionContentLambda kinds 25 and 26); 继续 (kind 23) answers the probe with
 * completeProbe(true), 取消 (kind 24) and a dismiss (ValueProducer 25) with completeProbe(false), so
 * awaitNetworkProbe returns.
 */
object MobileDataDialog {
    @JvmStatic
    fun show(composer: Composer) = runComposable(composer) {
        if (NetworkGate.probeSeqState.longValue != 0L) {
            AlertDialog(
                onDismissRequest = { ValueProducer(25.toByte()).invoke() },
                confirmButton = { ActionContentLambda(23.toByte()).invoke(currentComposer, 0) },
                dismissButton = { ActionContentLambda(24.toByte()).invoke(currentComposer, 0) },
                title = { ActionContentLambda(25.toByte()).invoke(currentComposer, 0) },
                text = { ActionContentLambda(26.toByte()).invoke(currentComposer, 0) },
            )
        }
    }
}
