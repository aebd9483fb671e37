package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The manage-libraries screen's "导入" section (LibrarySections' `new ActionLambda(header, 1)`: a
 * two-argument class of the shrunk build under the same invented name as ActionLambda, whose file
 * is missing): one row that runs the header action. Guess: the row is the Wi-Fi import (J8), as
 * the settings entry of this screen reads "N 个库 · WiFi 导入" (DownloadPanelContent); kinds 1 and 2
 * are composable content (Function3). Kinds 27 and 28 (BookshelfPickerContent mode 1: the
 * 新建书架… row and the batch 加入 button) are click actions (Function0): remembered once, they run
 * the action their state holds when clicked (the shelf sheet keeps its current action there).
 */
public final class ImportSectionContent implements Function3, Function0 {
    public final Object first;
    public final byte kind;

    public ImportSectionContent(Object first, byte kind) {
        this.first = first;
        this.kind = kind;
    }

    /** Kinds 27 and 28: runs the action that [first] (a state) holds now. */
    @Override
    public final Object invoke() {
        ((Function0) ((MutableState) this.first).getValue()).invoke();
        return Unit.INSTANCE;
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
