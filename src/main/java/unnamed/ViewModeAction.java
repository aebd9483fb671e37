/*
 * Wraps one of two composable calls as a function of a Composer and flags, with the constructor
 * fixing the kind. Kind 0 shows a view-mode icon with its description, and kind 1 draws a label
 * for the view mode.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ViewModeAction implements Function2 {
    public final byte kind;
    public final String viewMode;
    public final boolean listView;

    /**
     * The int argument is ignored; this constructor always builds kind 1.
     */
    public ViewModeAction(String viewMode, boolean listView, int i) {
        this.kind = 1;
        this.viewMode = viewMode;
        this.listView = listView;
    }

    public ViewModeAction(boolean listView, String viewMode) {
        this.kind = 0;
        this.listView = listView;
        this.viewMode = viewMode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean listView = this.listView;
        String viewMode = this.viewMode;
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // The icon follows the mode. With listView, "list" shows the list icon and any
                    // other value the 4-column grid icon. Without listView, "grid3" and "grid4"
                    // show their own grid icons and any other value, for example "grid5", shows
                    // the list icon. The description text also differs to match the two option
                    // sets.
                    ReaderTextComposables.ReaderText(listView ? SharedUtils.objectsEqualNullSafe(viewMode, "list") ? ComposeUtils.getViewListIcon() : Constants.getGrid4Icon() : SharedUtils.objectsEqualNullSafe(viewMode, "grid3") ? ComposeUtils2.getGrid3Icon() : SharedUtils.objectsEqualNullSafe(viewMode, "grid4") ? Constants.getGrid4Icon() : ComposeUtils.getViewListIcon(), listView ? "切换目录视图（列表/网格4列）" : "切换目录视图（列表/网格3列/网格4列）", null, 0L, composer, 0, 12);
                    break;
                }
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The flags passed are always 1, whatever obj2 holds.
                OnlineChapterComposablesKt.DrawLabel(viewMode, listView, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return unit;
    }
}
