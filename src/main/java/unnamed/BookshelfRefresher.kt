package unnamed

import androidx.compose.foundation.interaction.Interaction as InteractionEvent
import androidx.compose.foundation.interaction.PressInteraction.Release as PressRelease
import androidx.compose.foundation.interaction.PressInteraction.Cancel as PressCancel
import androidx.compose.foundation.interaction.HoverInteraction.Enter as HoverEnter
import androidx.compose.foundation.interaction.HoverInteraction.Exit as HoverExit
import androidx.compose.foundation.interaction.FocusInteraction.Focus as FocusGained
import androidx.compose.foundation.interaction.FocusInteraction.Unfocus as FocusLost
import androidx.compose.runtime.MutableState
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * 按 [kind] 分派的 FlowCollector：
 * 0 按可写状态开启/结束输入会话；1 统计按压、悬停、焦点交互并在状态变化时重绘；
 * 2 WiFi 导入后刷新书架；3 比较表版本号并发出有变化的表名。
 */
@Suppress("UNCHECKED_CAST")
internal class BookshelfRefresher(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Byte,
) : FlowCollector<Any?> {

    /**
     * Field order is database, isImporting, statusMessage, activity; the methods below cast first
     * to fourth in this order.
     */
    constructor(
        scope: CoroutineScope,
        isImporting: MutableState<Boolean>,
        activity: MainActivity,
        database: AppDatabase,
        statusMessage: MutableState<String?>,
    ) : this(database, isImporting, statusMessage, activity, 2)

    /**
     * Handles every kind other than 0 to 2. Each call compares the new version array with the one
     * from the previous call.
     */
    suspend fun collectChangedIds(value: IntArray) {
        val ids = value
        val shelfNames = third as Array<String>
        val downstream = second as FlowCollector<Set<String>>
        val previous = first as Ref.ObjectRef<IntArray?>
        if (previous.element == null) {
            // 首次收到版本号：所有表都算作有变化
            downstream.emit(shelfNames.toSet())
        } else {
            val tableIds = fourth as IntArray
            val changedShelves = ArrayList<String>()
            shelfNames.forEachIndexed { i, shelfName ->
                val prevIds = checkNotNull(previous.element)
                // tableIds[i] is the position in the version array for shelfNames[i]. Example:
                // tableIds = [2, 0] means the first name's version is read from ids[2]. The two
                // lists must be the same length, and each index must fit inside both version
                // arrays.
                val tableId = tableIds[i]
                if (prevIds[tableId] != ids[tableId]) changedShelves.add(shelfName)
            }
            // Nothing is emitted when no version changed.
            if (changedShelves.isNotEmpty()) {
                downstream.emit(changedShelves.toSet())
            }
        }
        // Kept after the emit, so the next call compares against this array.
        previous.element = ids
    }

    suspend fun importFromWifi(id: Long) {
        val database = first as AppDatabase
        val statusMessage = third as MutableState<String?>
        val isImporting = second as MutableState<Boolean>
        // Returns while a scan is running, so imports never scan at the same time.
        if (MainActivity.isShelfScanning(isImporting)) return
        // An unknown id returns before the flag is set, so there is nothing to reset.
        val record = database.bookmarkDao().getRepoById(id) ?: return
        MainActivity.setShelfScanning(isImporting, true)
        statusMessage.value = "WiFi 导入完成，正在刷新书架…"
        val activity = fourth as MainActivity
        // Failures are reported, not thrown, so the flag is always cleared below.
        runCatching {
            val remainingFreeSlots = TrialLimiter.remainingFreeSlots(database, record.id)
            ScanOptions.scanBook(activity, database, record, remainingFreeSlots)
        }.exceptionOrNull()?.let { e ->
            ExceptionReporter.failSafeSuspend("书架扫描（WiFi 导入刷新）", e)
        }
        MainActivity.setShelfScanning(isImporting, false)
        statusMessage.value = "已导入，书架已更新"
        // 提示保留 4 秒；期间若又开始扫描则不清除
        delay(4000L)
        if (!MainActivity.isShelfScanning(isImporting)) statusMessage.value = null
    }

    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                val snapshot = third as FieldSnapshot
                val focusState = first as FieldFocusState
                // A session starts only when the field is writable and focused. Any other case
                // stops it.
                if ((value as Boolean) && focusState.hasFocus()) {
                    InputSessionControl.start(
                        second as InputServiceHandle,
                        focusState,
                        snapshot.currentValue(),
                        fourth as ImeSettings,
                        snapshot.mapping,
                    )
                } else {
                    InputSessionControl.stop(focusState)
                }
            }
            1 -> {
                val interaction = value as InteractionEvent
                val focusCount = third as Ref.IntRef
                val hoverCount = second as Ref.IntRef
                val pressCount = first as Ref.IntRef
                // Counters let sources overlap. After two presses and one release the count is 1,
                // so the node still shows pressed.
                when (interaction) {
                    is PressStart -> pressCount.element++
                    is PressRelease -> pressCount.element--
                    is PressCancel -> pressCount.element--
                    is HoverEnter -> hoverCount.element++
                    is HoverExit -> hoverCount.element--
                    is FocusGained -> focusCount.element++
                    is FocusLost -> focusCount.element--
                }
                val pressed = pressCount.element > 0
                val hovered = hoverCount.element > 0
                val focused = focusCount.element > 0
                val node = fourth as IndicationNode
                var changed = false
                if (node.pressed != pressed) {
                    node.pressed = pressed
                    changed = true
                }
                if (node.hovered != hovered) {
                    node.hovered = hovered
                    changed = true
                }
                if (node.focused != focused) {
                    node.focused = focused
                    changed = true
                }
                // The node is redrawn only when a flag actually changed.
                if (changed) {
                    DrawNodes.invalidateDraw(node)
                }
            }
            2 -> importFromWifi((value as Number).toLong())
            else -> collectChangedIds(value as IntArray)
        }
    }
}
