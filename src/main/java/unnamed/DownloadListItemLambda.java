/*
 * Composable row content for a lazy list of download tasks. Given the item scope, an index, the
 * composer and change flags, it renders the task at that index as a settings-style row. The status
 * line joins a state prefix with chapter progress, then page progress and size when present. The
 * shared task list in stateHolder decides whether a divider follows. A TaskAction, remembered per
 * callback and task, gives the row its click action, and kind 0 is rejected.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.Density;

import android.content.Context;
import android.text.format.DateFormat;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.brabenia.reader.app.online.OnlineDownloadManager;

import java.util.Date;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;

public final class DownloadListItemLambda extends Lambda implements FourArgFunction {
    public final byte kind;
    public final List items;
    public final Function1 onAction;
    public final Object stateHolder;
    public final Object fileStore;

    public DownloadListItemLambda(List items, Function1 onAction, Object stateHolder, Object fileStore, byte kind) {
        super(4);
        this.kind = kind;
        this.items = items;
        this.onAction = onAction;
        this.stateHolder = stateHolder;
        this.fileStore = fileStore;
    }

    @Override // unnamed.FourArgFunction
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object emptyMarker2 = Colors.EMPTY;
        Object fileStore = this.fileStore;
        Object stateHolder = this.stateHolder;
        List items = this.items;
        Function1 onAction = this.onAction;
        switch (kind) {
            case 0:
                // Kind 0 (a bookmark row) stands unchanged in DownloadListItemLambdaOtherKinds.java
                // (out of the build).
                throw new IllegalStateException("DownloadListItemLambda kind " + kind);
            default:
                androidx.compose.foundation.lazy.LazyItemScope taskScope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                int taskIndex = ((Number) indexArg).intValue();
                Composer taskComposer = (Composer) composerArg;
                int taskChanged = ((Number) changedArg).intValue();
                // Compose change flags: when the scope's bits are unset, the composer is asked and
                // records 4 for changed or 2 for unchanged. The index gets 32 or 16 the same way.
                if ((taskChanged & 6) == 0) {
                    taskChanged |= !taskComposer.changed(taskScope) ? 2 : 4;
                }
                if ((taskChanged & 48) == 0) {
                    taskChanged |= taskComposer.changed(taskIndex) ? 32 : 16;
                }
                // Skips only when both arguments are unchanged, the force bit is clear and the
                // composer allows skipping. skipToGroupEnd then keeps the previous output.
                if ((taskChanged & 147) == 146 && taskComposer.getSkipping()) {
                    taskComposer.skipToGroupEnd();
                    return unit;
                }
                // The index reads items directly, so it must lie within items.
                OnlineDownloadManager.Task task = (OnlineDownloadManager.Task) items.get(taskIndex);
                taskComposer.startReplaceGroup(-557420731);
                String name = task.getName();
                StringBuilder sb = new StringBuilder();
                // Exactly one prefix is chosen: running, else paused, else the finished text. Each
                // is followed by the done chapters over the chapter count, joined by "/".
                if (task.getRunning()) {
                    sb.append(ProgressText.format("\u4e0b\u8f7d\u4e2d ", "/", task.getDoneCount(), " \u7ae0",
                            task.getChapters().size()));
                } else if (task.getPaused()) {
                    sb.append(ProgressText.format("\u5df2\u6682\u505c \u00b7 ", "/", task.getDoneCount(), " \u7ae0",
                            task.getChapters().size()));
                } else {
                    sb.append(ProgressText.format("\u5df2\u7f13\u5b58 ", "/", task.getDoneCount(), " \u7ae0",
                            task.getChapters().size()));
                }
                // Page progress and byte size are appended only when above zero, so a task with no
                // page total shows chapters alone.
                if (task.getPagesTotal() > 0) {
                    sb.append(ProgressText.format(" \u00b7 ", "/", task.getPagesDone(), " \u5f20", task.getPagesTotal()));
                }
                if (task.getBytes() > 0) {
                    sb.append(" \u00b7 ".concat(ReaderComposeUtils.formatBytes(task.getBytes())));
                }
                String status = sb.toString();
                List tasks = (List) ((MutableState) stateHolder).getValue();
                androidx.compose.runtime.internal.ComposableLambda statusContent = ComposableLambdas.composableLambda(592637845, new DownloadStatusContent((Context) fileStore, task), taskComposer);
                // The non-short-circuit | makes both checks run, since each changed call records
                // its value in the composer.
                boolean actionChanged = taskComposer.changed(onAction) | taskComposer.changedInstance(task);
                Object taskAction = taskComposer.rememberedValue();
                // Colors.EMPTY marks a slot with nothing remembered yet, so the first composition
                // also builds the TaskAction.
                if (actionChanged || taskAction == emptyMarker2) {
                    taskAction = new TaskAction(onAction, task);
                    taskComposer.updateRememberedValue(taskAction);
                }
                // The divider flag is true for every row but the last. With 3 tasks, rows 0 and 1
                // get it and row 2 does not; with an empty list, size - 1 is -1 and the flag is
                // false.
                ComposeHelpersKt.SettingsItem(name, null, status, null, statusContent, (NoArgAction) taskAction, true, taskIndex < tasks.size() - 1, 0L, false, taskComposer, 1597440, 778);
                taskComposer.endReplaceGroup();
                return unit;
        }
    }
}
