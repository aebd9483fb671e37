/*
 * Draws one settings item for all-files storage access, driven by a Boolean state that tells
 * whether access is granted. That state picks the subtitle, shows the granted icon only when it is
 * true, and makes the item clickable only when it is false. A click runs a ManageStorageAction
 * built from the Context.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.layout.ColumnScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * DownloadPanelContent's kind 4, moved unchanged out of it (the rest of that file is still out of
 * the build): the manage-libraries screen's "扫描加速" section (LibrarySections, API 30+), the
 * all-files access item (ManageStorageAction), with first the Context and second the state
 * telling whether access is granted.
 */
public final class ScanAccessContent implements Function3 {
    public final byte kind;
    public final Object second;
    public final Object first;

    public ScanAccessContent(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObj, Object flagsObj) {
        Object empty = EmptyComposerState.EMPTY;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        Context context = (Context) first;
        MutableState mutableStateHolder = (MutableState) second;
        ColumnScope recomposeScope = (ColumnScope) receiver;
        Composer composer = (Composer) composerObj;
        int intValue = ((Integer) flagsObj).intValue();
        recomposeScope.getClass();
        // Nothing is redrawn when the flags show the inputs unchanged and the composer can skip.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String subtitle = ((Boolean) mutableStateHolder.getValue()).booleanValue()
                    ? "已授权 · 本地库扫描走磁盘直读，明显更快"
                    : "SAF 模式仅允许读取指定文件夹，扫描较慢；授权后直读磁盘扫描，明显更快";
            Function2 icon = ((Boolean) mutableStateHolder.getValue()).booleanValue() ? ComposeUtils2.grantedIcon : null;
            // Once access is granted the item takes no clicks; while it is not granted, a click
            // runs the remembered action.
            boolean clickable = !((Boolean) mutableStateHolder.getValue()).booleanValue();
            boolean changedContext = composer.changedInstance(context);
            Object remembered = composer.rememberedValue();
            // Rebuilds the action only when a different Context instance arrives or the slot is
            // empty, so recompositions reuse one ManageStorageAction of kind 0.
            if (changedContext || remembered == empty) {
                remembered = new ManageStorageAction(context, (byte) 0);
                composer.updateRememberedValue(remembered);
            }
            // Every read of the state above happens during composition, so a change in it
            // recomposes this item with the new subtitle, icon and clickability.
            ComposeHelpersKt.SettingsItem("全盘扫描授权", null, subtitle, null, icon, (Function0) remembered, clickable, false, 0L, false, composer, 6, 906);
        }
        return unit;
    }
}
