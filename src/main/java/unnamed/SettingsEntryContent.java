package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * DownloadPanelContent's kinds 10 and 11, moved unchanged out of it (the rest of that file is still
 * out of the build): the settings root's entries (UiHelpersSheets.showOverlays' body): the
 * libraries entry ("漫画库", first the libraries, second the action opening them) and the app
 * settings and labs entries.
 */
public final class SettingsEntryContent implements Function3 {
    public final byte kind;
    public final Object second;
    public final Object first;

    public SettingsEntryContent(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 11 stores appSettingsAction in second and labAction in first. Case 11 reads them back
     * in that same crossed order, so both sides must change together.
     */
    public SettingsEntryContent(Function0 appSettingsAction, Function0 labAction) {
        this.kind = 11;
        this.second = appSettingsAction;
        this.first = labAction;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObj, Object flagsObj) {
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 10: {
                List list = (List) first;
                Function0 function0 = (Function0) second;
                ColumnScope recomposeScope = (ColumnScope) receiver;
                Composer composer = (Composer) composerObj;
                int intValue = ((Integer) flagsObj).intValue();
                recomposeScope.getClass();
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The subtitle counts the entries in the list, for example 3 entries give "3
                    // 个库 · WiFi 导入".
                    ComposeHelpersKt.SettingsItem("漫画库", null, HashCombiner.concatIntString(list.size(), " 个库 · WiFi 导入"), null, null, function0, true, false, 0L, false, composer, 1572870, 922);
                }
                return unit;
            }
            case 11: {
                Function0 appSettingsAction = (Function0) second;
                Function0 labAction = (Function0) first;
                ColumnScope recomposeScope = (ColumnScope) receiver;
                Composer composer = (Composer) composerObj;
                int intValue = ((Integer) flagsObj).intValue();
                recomposeScope.getClass();
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposeHelpersKt.SettingsItem("应用设置", null, "外观 · 首页显示 · 系统时间", null, null, appSettingsAction, true, true, 0L, false, composer, 14156166, 794);
                    ComposeHelpersKt.SettingsItem("实验室", null, "实验性功能尝鲜，效果与去留随时调整", null, null, labAction, true, false, 0L, false, composer, 1573254, 922);
                }
                return unit;
            }
            default:
                throw new IllegalStateException("SettingsEntryContent kind " + this.kind);
        }
    }
}
