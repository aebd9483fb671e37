package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Wifi
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext

// The home shelf's title-bar pieces that LibraryScreen builds and that have no file in the tree
// (stubs/NAMES.md, home rows).

/**
 * The two-argument ActionLambda's kind 2 (ImportSectionContent holds that class): the title-bar
 * button shown while the Wi-Fi import server runs (CollectFlowSuspend kind 3); a tap runs the
 * shelf host's callback.
 */
fun titleBarWifiButton(onClick: Function0<*>, composer: Composer) {
    runComposable(composer) { IconButton({ onClick.invoke() }) { Icon(Icons.Filled.Wifi, null) } }
}

/**
 * The library switcher's dropdown rows (LibraryScreen): one row a library, its icon from
 * ReaderPanelContent kind 2 (the chosen one checked); a tap closes the menu and hands the library's
 * id to [onEntry].
 */
class CardContent(
    @JvmField val onEntry: Function1<Any?, *>,
    @JvmField val entries: List<*>,
    @JvmField val listState: MutableState<Any?>,
    @JvmField val selectedId: Long,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        runComposable(composer) {
            for (item in entries) {
                val library = item as RepoEntity
                DropdownMenuItem(
                    text = { Text(library.name ?: "") },
                    onClick = {
                        listState.value = false
                        onEntry.invoke(library.id)
                    },
                    leadingIcon = { ReaderPanelContent(selectedId, library, 2.toByte()).invoke(androidx.compose.runtime.currentComposer, 0) },
                )
            }
        }
    }
}

/**
 * LibraryScreen's `ShelfContent(mode, onMode, onColumns, columns, kind)` (another class than the
 * chapter list's ShelfContent.java): the recent (kind 0) and shelves (kind 1) tabs' view button.
 * As the chapter view's toggle (ViewModeToggle: list, grid3, grid4), one tap steps list -> grid of
 * 3 columns -> grid of 4 columns -> list, written here as the tab's mode and column count.
 */
class ShelfViewModeAction(
    @JvmField val mode: String?,
    @JvmField val onMode: Function1<Any?, *>,
    @JvmField val onColumns: Function1<Any?, *>,
    @JvmField val columns: Int,
    @JvmField val kind: Byte,
) : NoArgAction {
    override fun invoke(): Any {
        if (mode == "list") {
            onMode.invoke("grid")
            onColumns.invoke(3)
        } else if (columns < 4) {
            onColumns.invoke(4)
        } else {
            onMode.invoke("list")
        }
        return Unit
    }
}

/** The view button's icon (kinds 8 recent, 9 shelves): the tab's current mode, list or grid. */
class TitleLambda(@JvmField val mode: String?, @JvmField val kind: Byte) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        runComposable(composer) {
            Icon(if (mode == "list") composeUtilsGetViewListIcon() else constantsGridIcon(), null)
        }
    }
}

/**
 * The title bar's overflow menu (LibraryScreen hands it 26 values: the shelf host's callbacks and
 * switches, the tab key, the selection/batch/search states and the menu's own expanded state).
 * Written (no file in the tree) with the items whose labels the tree keeps:
 * - the batch items, while the shelf is selecting ([stateO]; a tap on a book then ticks it into
 *   [stateP]), with ActionContentLambda's labels and icons: 加入书架… (kinds 2, 3) hands the chosen
 *   books of [sections] to [onSection] (the menu's only list callback: the home's `sf1` 21, the
 *   shelf sheet's batch mode), 取消批量选择 (kind 4) ends the selection, 移除书架 (kinds 5, 6)
 *   opens the batch dialog for REMOVE (FlagResetAction kind 3 on [stateT]), 删除文件 (its label is
 *   not in the tree, written; kind 7 is its icon) opens it for DELETE (FlagResetAction kind 5),
 *   whose 确定 hands the chosen content:// books to ActivityResultHandler kind 4 (BookDiskDeleter).
 *   Outside the selection, 批量选择 (written: only its 取消 form is in the tree) turns it on
 *   (FlagResetAction kind 4: the menu closes, the flag goes on; kinds 4 and 6 have no other caller).
 * - 搜索 (ActionContentLambda's label kind 8 and icon kind 9): opens or closes the search row
 *   (FlagResetAction kind 0 on the row's flag [stateY] and the query [stateX]: closing empties it).
 * - 过滤 / 清除过滤 (FilterActionContent's label and icon over the home filter [sectionStyle]):
 *   过滤 opens the filter route ([onDismiss]: ShelfScreen's onEdit, the home's openFilter); with a
 *   filter on, 清除过滤 clears it ([onRetry]: ShelfScreen's onDrag, the home's resetFilter).
 * - the lab entries that the settings' lab rows announce ("首页 ⋯ 增加入口"), each while its
 *   switch is on, with ContentLambda3's labels (拾光 kind 2, 调查板 3, 杂志 5, 书堆 4), disabled with
 *   their "（墨水屏不可用）" label in e-ink mode: the memory board, the evidence board, the lazy shelf
 *   and the book pile ([onSheetDismiss], [onMenu], [onSnack], [onProgress]: sheetOrRouteAction
 *   kinds 22-25).
 * - the card shelf (划卡, ActionContentLambda's label kind 10 and icon kind 11; its label has no
 *   e-ink variant, so it stays enabled) while [showBanner], opened by [onBanner]; the flip board
 *   (翻板, ContentLambda3 kind 7, as the other lab entries) while [showFab], opened by
 *   [onDialogDismiss] (sheetOrRouteAction kinds 21 and 20).
 * - 探險時光 (the online screen's title, ReaderScreenContent, as 悠長漫影 is the home's; a guess for the
 *   entry no label of the tree names): the online browse, by [onRefreshAll] (the home's last callback,
 *   sheetOrRouteAction kind 28).
 */
class LibraryContentLambda(
    @JvmField val onSection: Any?, @JvmField val sections: Any?, @JvmField val sectionStyle: Any?,
    @JvmField val onRetry: Any?, @JvmField val onDismiss: Any?, @JvmField val showBanner: Boolean,
    @JvmField val onBanner: Any?, @JvmField val showFab: Boolean, @JvmField val showDialog: Boolean,
    @JvmField val onDialogDismiss: Any?, @JvmField val showSheet: Boolean, @JvmField val onSheetDismiss: Any?,
    @JvmField val showMenu: Boolean, @JvmField val onMenu: Any?, @JvmField val showSnack: Boolean,
    @JvmField val onSnack: Any?, @JvmField val showProgress: Boolean, @JvmField val onProgress: Any?,
    @JvmField val onRefreshAll: Any?, @JvmField val tabKey: String?, @JvmField val stateO: Any?,
    @JvmField val stateP: Any?, @JvmField val expanded: Any?, @JvmField val stateT: Any?,
    @JvmField val stateX: Any?, @JvmField val stateY: Any?,
) : Function3<ColumnScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        runComposable(composer) {
            val menu = expanded as MutableState<Any?>
            val eink = AppSettings(LocalContext.current).prefs.getBoolean("eink_mode", false)
            val selecting = stateO as MutableState<Any?>
            val chosen = stateP as MutableState<Any?>
            if (selecting.value == true) {
                val picked = (chosen.value as Set<*>?).orEmpty()
                DropdownMenuItem(
                    text = { ActionContentLambda(2.toByte()).invoke(currentComposer, 0) },
                    onClick = {
                        menu.value = false
                        (onSection as Function1<Any?, *>).invoke((sections as List<*>).filter { (it as BookEntity).id in picked })
                    },
                    leadingIcon = { ActionContentLambda(3.toByte()).invoke(currentComposer, 0) },
                    enabled = picked.isNotEmpty(),
                )
                DropdownMenuItem(
                    text = { ActionContentLambda(4.toByte()).invoke(currentComposer, 0) },
                    onClick = {
                        menu.value = false
                        selecting.value = false
                        chosen.value = emptySet<Any?>()
                    },
                )
                DropdownMenuItem(
                    text = { ActionContentLambda(5.toByte()).invoke(currentComposer, 0) },
                    onClick = { FlagResetAction(menu, stateT as MutableState<*>, 3).invoke() },
                    leadingIcon = { ActionContentLambda(6.toByte()).invoke(currentComposer, 0) },
                    enabled = picked.isNotEmpty(),
                )
                DropdownMenuItem(
                    text = { Text("删除文件") },
                    onClick = { FlagResetAction(menu, stateT as MutableState<*>, 5).invoke() },
                    leadingIcon = { ActionContentLambda(7.toByte()).invoke(currentComposer, 0) },
                    enabled = picked.isNotEmpty(),
                )
            } else {
                DropdownMenuItem(text = { Text("批量选择") }, onClick = { FlagResetAction(menu, selecting, 4).invoke() })
            }
            DropdownMenuItem(
                text = { ActionContentLambda(8.toByte()).invoke(currentComposer, 0) },
                onClick = {
                    menu.value = false
                    FlagResetAction(stateY as MutableState<*>, stateX as MutableState<*>, 0).invoke()
                },
                leadingIcon = { ActionContentLambda(9.toByte()).invoke(currentComposer, 0) },
            )
            DropdownMenuItem(
                text = { FilterActionContent(sectionStyle as LibraryFilter, 0).invoke(currentComposer, 0) },
                onClick = {
                    menu.value = false
                    ((if ((sectionStyle as LibraryFilter).hasCriteria()) onRetry else onDismiss) as Function0<*>).invoke()
                },
                leadingIcon = { FilterActionContent(sectionStyle as LibraryFilter, 1).invoke(currentComposer, 0) },
            )
            DropdownMenuItem(
                text = { Text("探險時光") },
                onClick = {
                    menu.value = false
                    (onRefreshAll as Function0<*>).invoke()
                },
            )
            if (showBanner) {
                DropdownMenuItem(
                    text = { ActionContentLambda(10.toByte()).invoke(currentComposer, 0) },
                    onClick = {
                        menu.value = false
                        (onBanner as Function0<*>).invoke()
                    },
                    leadingIcon = { ActionContentLambda(11.toByte()).invoke(currentComposer, 0) },
                )
            }
            val labs = listOf(
                Triple(showFab, 7, onDialogDismiss),
                Triple(showSheet, 2, onSheetDismiss), Triple(showMenu, 3, onMenu),
                Triple(showSnack, 5, onSnack), Triple(showProgress, 4, onProgress),
            )
            for ((on, label, open) in labs) {
                if (!on) continue
                DropdownMenuItem(
                    text = { ContentLambda3(label.toByte(), eink).invoke(currentComposer, 0) },
                    onClick = {
                        menu.value = false
                        (open as Function0<*>).invoke()
                    },
                    enabled = !eink,
                )
            }
        }
    }
}
