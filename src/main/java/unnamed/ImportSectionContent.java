package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The manage-libraries screen's "导入" section (LibrarySections' `new ActionLambda(header, 1)`: a
 * two-argument class of the shrunk build under the same invented name as ActionLambda, whose file
 * is missing): one row that runs the header action. Guess: the row is the Wi-Fi import, as
 * the settings entry of this screen reads "N 个库 · WiFi 导入" (DownloadPanelContent); only kind 1
 * is written.
 */
public final class ImportSectionContent implements Function3 {
    public final Object first;
    public final byte kind;

    public ImportSectionContent(Object first, byte kind) {
        this.first = first;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        if (this.kind == 2) {
            // Kind 2: the home title bar's Wi-Fi import button (LibraryScreen; ShelfTitleBarParts.kt).
            ShelfTitleBarPartsKt.titleBarWifiButton((Function0) this.first, (Composer) composerArg);
            return Unit.INSTANCE;
        }
        ColumnScope scope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        scope.getClass();
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposeHelpersKt.SettingsItem("WiFi 导入", null, "电脑浏览器上传漫画到漫画库", null, null, (Function0) this.first, true, false, 0L, false,
                    composer, 6, 922);
        }
        return Unit.INSTANCE;
    }
}
