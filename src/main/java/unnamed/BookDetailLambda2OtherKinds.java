/*
 * Draws the scaffold around a detail page for type 0. The constructor captures the detail states
 * and fixes the type at 0. invoke casts the shared fields to this case's types, uses Compose's
 * changed flags for the padding to decide whether the group can be skipped, and otherwise passes a
 * DetailContentLambda built from those states to UiHelpers2.scaffold.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.ui.unit.Dp;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import androidx.compose.ui.Modifier;

import com.brabenia.reader.app.online.BookSource;
import com.brabenia.reader.app.online.OnlineBookDetail;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/*
 * Kind 0 of BookDetailLambda2 (the scaffold around a detail content) with its constructor, moved here
 * unchanged so that BookDetailLambda2 compiles with kind 1 (the online chapter section); it goes back when
 * ItemCountProvider, SearchQuery, DetailContentLambda, UiHelpers2.scaffold and IntState compile.
 */
public final class BookDetailLambda2OtherKinds {
    /**
     * Every captured state is stored as given, and type is fixed at 0, so invoke always takes case
     * 0.
     */
    public BookDetailLambda2(ItemCountProvider content, Function2 listOrState, Context context, Function1 onItemClick, BookSource source, MutableState labelState, MutableState sortState, MutableState sortReversed, SearchQuery key, long selectedId, MutableState layoutMode, MutableState filterState, MutableState moreState, IntState scrollState, MutableState tagState, IntState selectedState, MutableState searchState) {
        this.type = (byte) 0;
        this.content = content;
        this.listOrState = listOrState;
        this.context = context;
        this.onItemClick = onItemClick;
        this.source = source;
        this.labelState = labelState;
        this.sortState = sortState;
        this.sortReversed = sortReversed;
        this.key = key;
        this.selectedId = selectedId;
        this.layoutMode = layoutMode;
        this.filterState = filterState;
        this.moreState = moreState;
        this.scrollState = scrollState;
        this.tagState = tagState;
        this.selectedState = selectedState;
        this.searchState = searchState;
    }

    public final Object invoke(Object paddingValue, Object composerValue, Object changedValue) {
        byte mode = this.type;
        Unit unit = Unit.INSTANCE;
        // This is the padding's changed-flag value: it stays 2 when the padding is the same and
        // becomes 4 when composer.changed reports a new value.
        int i = 2;
        ScrollStateHolder scrollStateHolder = this.scrollState;
        Object keyValue = this.key;
        Object sortStateValue = this.sortState;
        Object sourceValue = this.source;
        Object contentValue = this.content;
        Object contextValue = this.context;
        Object listValue = this.listOrState;
        switch (mode) {
            case 0:
                PagerState containerShape = (PagerState) contentValue;
                BookSource bookSource = (BookSource) sourceValue;
                MutableState sortStateHolder = (MutableState) sortStateValue;
                SearchQuery searchQuery = (SearchQuery) keyValue;
                Dp padding = (Dp) paddingValue;
                Composer composer = (Composer) composerValue;
                int intValue = ((Integer) changedValue).intValue();
                Function2 contentFactory = (Function2) listValue;
                Context context = (Context) contextValue;
                IntState scrollIntState = (IntState) scrollStateHolder;
                IntState selectedIntState = (IntState) this.selectedState;
                // The composer is asked about the padding only when the caller left both of its
                // bits (mask 6) clear; otherwise the caller's bits are kept.
                if ((intValue & 6) == 0) {
                    if (composer.changed(padding.getValue())) {
                        i = 4;
                    }
                    intValue |= i;
                }
                // For example, a changed value of 16 with the same padding becomes 18, and 18 & 19
                // is 18, so the group is skipped only if the composer is skipping. A changed value
                // of 0 becomes 2, which never equals 18, so the scaffold is drawn.
                if ((intValue & 19) != 18 || !composer.getSkipping()) {
                    androidx.compose.ui.Modifier fill = androidx.compose.foundation.layout.d.c;
                    // The composable lambda is created under a fixed key, so its identity stays
                    // the same across recompositions. The PagerState cast from content goes into
                    // the scaffold's own argument slot, not into the lambda.
                    UiHelpers2.scaffold(0, 48, 8188, null, ComposeLambdaFactory.composableLambda(685125116, new DetailContentLambda(contentFactory, padding, context, this.onItemClick, bookSource, this.labelState, sortStateHolder, this.sortReversed, searchQuery, this.selectedId, this.layoutMode, this.filterState, this.moreState, scrollIntState, this.tagState, selectedIntState, this.searchState), composer), composer, null, fill, null, null, null, containerShape, null, null, false);
                    return unit;
                }
                // Nothing relevant changed, so the earlier output is kept and the group is not
                // drawn again.
                composer.skipToGroupEnd();
                return unit;

        }
        // Any type other than 0 returns without drawing anything.
        return unit;
    }
}
