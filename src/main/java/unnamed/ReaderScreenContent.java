/*
 * Composable body of the online reader screen, invoked with a Composer and a change mask. It shows
 * a title bar with a back action and a trailing action area, then a segmented row of four tabs
 * bound to tabState. Below come four sections whose visibility depends on the search flag, the
 * selected category, the search results and the book source's find categories. Several sections
 * receive the same loading, error, page and counter states. The field states are read during
 * composition, so changing them recomposes this body.
 */
package unnamed;
import kotlin.Pair;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import android.content.Context;

import com.brabenia.reader.app.online.BookSource;

import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.Typography;

public final class ReaderScreenContent implements Function2 {

    public final ComposeScope tabState;

    public final CoroutineScope scope;

    public final BookSource bookSource;

    public final Function0 onBack;

    public final MutableState searchMode;

    public final MutableState selectedCategory;

    public final MutableState listState;

    public final MutableState sourceState;

    public final MutableIntState counter;

    public final MutableState loadingState;

    public final MutableState errorState;

    public final MutableState pageState;

    public final Context context;

    public final MutableState searchResults;

    public final MutableIntState categoryCounter;

    public final MutableState categoryState;

    public ReaderScreenContent(TabScopeImpl tabState, CoroutineScope scope, BookSource bookSource, Function0 onBack, MutableState searchMode, MutableState selectedCategory, MutableState listState, MutableState sourceState, MutableIntState counter, MutableState loadingState, MutableState errorState, MutableState pageState, Context context, MutableState searchResults, MutableIntState categoryCounter, MutableState categoryState) {
        this.tabState = tabState;
        this.scope = scope;
        this.bookSource = bookSource;
        this.onBack = onBack;
        this.searchMode = searchMode;
        this.selectedCategory = selectedCategory;
        this.listState = listState;
        this.sourceState = sourceState;
        this.counter = counter;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.pageState = pageState;
        this.context = context;
        this.searchResults = searchResults;
        this.categoryCounter = categoryCounter;
        this.categoryState = categoryState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the lowest two bits of the mask equal 2 and the composer allows skipping, the
        // caller reports no change in inputs and the group is skipped. Otherwise the whole body
        // runs.
        if (((((Integer) obj2).intValue() & 3) != 2 || !composer.getSkipping())) {
            // The title style is the theme's displaySmall text style, adjusted through
            // TextStyleSpec.copyDefault.
            TextStyle copy = TextStyleSpec.copyDefault(((Typography) composer.consume(MaterialLocals.typography())).getDisplaySmall(), 0L, 0L, null, ComicScreensKt.ThemeProviders, 0L, 0L, null, 16777183);
            NoteDefaults noteDefaults = (NoteDefaults) composer.consume(LocalNoteDefaults.instance);
            // The back slot wraps onBack, and the trailing slot receives the search, category,
            // list, source and loading states.
            ComposeHelpersKt.ListItemText("探險時光", null, ComposeLambdaFactory.composableLambda(1019174438, new ScreenActionLambda(this.onBack, (byte) 3), composer), copy, true, noteDefaults, ComposeLambdaFactory.composableLambda(-422664406, new CacheCleanupContent(this.searchMode, this.selectedCategory, this.listState, this.scope, this.tabState, this.sourceState, this.bookSource, this.counter, this.loadingState, this.errorState, this.pageState), composer), composer, 12782598);
            // Tab labels pair with indices 0 to 3, and the current index from tabState is passed
            // as the selection.
            List listOf = ArchiveDetector.listOf(new Pair[]{new Pair("发现", 0), new Pair("继续", 1), new Pair("收藏", 2), new Pair("下载", 3)});
            Integer num = this.tabState.currentIndex();
            Modifier modifier = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.d.f(PackageInfoWithoutActivities.INSTANCE, 1.0F), 16.0F, 0.0F, 2);
            // The click handler is kept in the composer's slot table. It is rebuilt only when the
            // scope instance or tabState changed, or when the slot is still empty on first
            // composition, so recompositions reuse one handler.
            boolean changed = composer.changedInstance(this.scope) | composer.changed(this.tabState);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == EmptyComposerState.EMPTY) {
                rememberedValue = new CandidateLambda((byte) 0, this.scope, this.tabState);
                composer.updateRememberedValue(rememberedValue);
            }
            ComposeHelpersKt.SegmentedButtonRow(listOf, num, modifier, null, (Function1) rememberedValue, composer, 390, 8);
            // The first section takes the search flag directly as its condition.
            OnlineScreenComposables.ConditionalContent(((Boolean) this.searchMode.getValue()).booleanValue(), ComposeLambdaFactory.composableLambda(-640798643, new SearchScreenLambda(this.listState, this.selectedCategory, this.loadingState, this.errorState, this.pageState, this.counter, this.context), composer), composer, 48);
            Collection findCategories;
            // Categories show only when not searching, with no category selected, a non-null book
            // source and a non-empty category collection.
            boolean showCategories = !((Boolean) this.searchMode.getValue()).booleanValue() && ((String) this.selectedCategory.getValue()) == null && this.bookSource != null && (findCategories = this.bookSource.getFindCategories()) != null && !findCategories.isEmpty();
            // Results show only while searching with no category selected and a non-empty result
            // list. E.g. searching with results [a] shows them, but selecting any category hides
            // both this list and the category list.
            boolean showResults = ((Boolean) this.searchMode.getValue()).booleanValue() && ((String) this.selectedCategory.getValue()) == null && !((List) this.searchResults.getValue()).isEmpty();
            OnlineScreenComposables.ConditionalContent(showCategories, ComposeLambdaFactory.composableLambda(-637875004, new SearchScreenLambda(this.bookSource, this.categoryCounter, this.counter, this.loadingState, this.errorState, this.pageState, this.categoryState), composer), composer, 48);
            OnlineScreenComposables.ConditionalContent(showResults, ComposeLambdaFactory.composableLambda(1505609157, new BookmarksLambda(this.listState, this.context, this.selectedCategory, this.searchResults, this.counter, this.loadingState, this.errorState, this.pageState), composer), composer, 48);
            // The category section shows whenever a category is selected, regardless of the search
            // flag.
            OnlineScreenComposables.ConditionalContent(((String) this.selectedCategory.getValue()) != null, ComposeLambdaFactory.composableLambda(-645873978, new SearchScreenLambda(this.selectedCategory, this.searchMode, this.listState, this.counter, this.loadingState, this.errorState, this.pageState), composer), composer, 48);
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
