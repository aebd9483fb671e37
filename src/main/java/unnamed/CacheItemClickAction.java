package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The click action of one category of the storage screen's cache list (CacheListContent): a tap on
 * the open category closes its file list, a tap on another one opens that category's list (the
 * list shows the files of the category whose key the state holds).
 */
public final class CacheItemClickAction implements Function0 {
    public final boolean selected;
    public final DownloadItem item;
    public final MutableState selectedKeyState;

    public CacheItemClickAction(boolean selected, DownloadItem item, MutableState selectedKeyState) {
        this.selected = selected;
        this.item = item;
        this.selectedKeyState = selectedKeyState;
    }

    @Override
    public final Object invoke() {
        selectedKeyState.setValue(selected ? null : item.key);
        return Unit.INSTANCE;
    }
}
