package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

/**
 * Kind 0 of SortFilterContent (the restart of the composable FlagFactory.settingsSheet), moved
 * unchanged out of SortFilterContent.invoke while settingsSheet is missing (no file and no such
 * composable in the tree; out of the build: see its row in out-of-build.tsv). When it compiles,
 * SortFilterContent.invoke hands kind 0 to new SortFilterContentSheet(this).invoke.
 */
final class SortFilterContentSheet {
    final String viewMode;
    final Object onColumnCountChanged;
    final int columnCount;
    final Function onViewModeChanged;
    final String sortKey;
    final Function onSortOrderChanged;
    final Function0 onSortKeyChanged;

    SortFilterContentSheet(SortFilterContent content) {
        this.viewMode = content.viewMode;
        this.onColumnCountChanged = content.onColumnCountChanged;
        this.columnCount = content.columnCount;
        this.onViewModeChanged = content.onViewModeChanged;
        this.sortKey = content.sortKey;
        this.onSortOrderChanged = content.onSortOrderChanged;
        this.onSortKeyChanged = content.onSortKeyChanged;
    }

    Object invoke(Object composer, Object changed) {
        switch (0) {
            case 0: {
                Function3 onViewModeChanged = (Function3) this.onViewModeChanged;
                Function3 onSortOrderChanged = (Function3) this.onSortOrderChanged;
                String text = (String) this.onColumnCountChanged;
                Composer composer2 = (Composer) composer;
                ((Integer) changed).getClass();
                String viewMode = this.viewMode;
                int i = this.columnCount;
                String sortKey = this.sortKey;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(24577);
                FlagFactory.settingsSheet(viewMode, i, sortKey, onViewModeChanged, this.onSortKeyChanged, onSortOrderChanged, text, composer2, changedFlags);
                return Unit.INSTANCE;
            }
            default:
                // The real default (kind 1, the home sort sheet) stays in SortFilterContent.
                throw new IllegalStateException("SortFilterContentSheet holds kind 0 only");
        }
    }
}
