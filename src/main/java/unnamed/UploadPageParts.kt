package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// App: what the WiFi upload page's body (CacheCleanupContent kind 6, with ComposedScreenLambda's
// default kind and SettingsEntryContent kind 12 as its sections) and the storage analysis title bar
// (ComposeActionLambda's default kind) read and the tree has no file for, written from those callers.

/** The page's shared contents. */
object SettingsSingletons {
    /** The libraries section while there is no library: one row saying where uploads would go. */
    @JvmField
    val emptyLibraryContent: ComposableLambda = composableLambdaInstance(1917627511, false,
        { _: ColumnScope, composer: Composer, _: Int ->
            runComposable(composer) {
                ComposeHelpersKt.SettingsItem("还没有书库", null, "先在书库管理中添加一个文件夹书库，上传的文件会存进它的文件夹", null, null, null, false, false, 0L, true, currentComposer, 0, 314)
            }
        })

    /** A read-only library row's trailing mark (PageTurnUtils.readOnlyIcon): the lock. */
    @JvmField
    val readOnlyIcon: ComposableLambda = composableLambdaInstance(1065638120, false,
        { composer: Composer, _: Int -> runComposable(composer) { Icon(Icons.Filled.Lock, "只读") } })
}

/** An upload folder's progress bar value (SettingsEntryContent kind 12): the received share of the bytes. */
class UploadProgress(private val received: Long, private val total: Long) : Function0<Float> {
    override fun invoke(): Float = received.toFloat() / total
}

/**
 * The storage analysis title bar's actions (ComposeActionLambda's default kind, `StorageUsageContent(
 * refreshCount, 7)`): one refresh button that steps the count the analysis is keyed on, so it runs again.
 */
class StorageUsageContent(private val refreshCount: MutableIntState, @Suppress("unused") private val kind: Byte) :
    Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if (changed and 0x11 == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        runComposable(composer) {
            IconButton(onClick = { refreshCount.intValue += 1 }) { Icon(Icons.Filled.Refresh, "刷新") }
        }
    }
}
