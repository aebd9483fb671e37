/*
 * Composable body for a column scope that draws one layout node holding a title line, a two-button
 * tab selector and either a chapter list or a bookmark list. The value from tabState.h() drives
 * all three: 0 picks chapters, and any other value picks bookmarks. The button callback and the
 * chapter list content are remembered in the composer's slot table, and the chapter content is
 * rebuilt when one of its compared inputs changes. The bookmark content is built fresh on each
 * pass. Almost all other fields are forwarded untouched to ChapterListLoader or
 * BookmarkListContent.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.layout.ColumnScope;
import kotlin.Pair;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.view.View;

import com.brabenia.reader.database.AppDatabase;

import java.util.List;
import java.util.Map;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import androidx.compose.ui.ComposedModifierKt;

// Scrollable panel content for the table-of-contents and bookmark tabs
public final class ReaderPanelContent2 implements Function3 {
    public final List chapters;
    /**
     * Used only by the chapter branch; the bookmark list gets null in its place, so the two lists
     * do not share this state.
     */
    public final LazyListState listState;
    /**
     * Reaches only ChapterListLoader, and its change is checked with changed(int) rather than by
     * instance.
     */
    public final int tabIndex;
    public final int[] pageIndices;
    public final Map labels;
    public final CoroutineScope theme;
    public final ReadingSettings navigator;
    public final Context context;
    public final ReaderSettings coroutineScope;
    public final AppDatabase database;
    public final View rootView;
    public final ChapterProvider settings;
    public final String bookId;
    /**
     * Its h() is read three times per pass: for the title, for the selected button id and for the
     * branch.
     */
    public final lf3 tabState;
    /**
     * Must hold a List, since its size is read for the title on the bookmark tab.
     */
    public final MutableState bookmarks;
    public final lf3 pageState;
    public final lf3 scrollState;
    public final MutableState contents;
    public final MutableState chapterTitles;
    public final MutableState progress;
    public final MutableState highlights;
    public final MutableState notes;
    public final MutableState annotations;
    public final MutableState searchResults;
    public final MutableState fontSize;
    public final MutableState lineSpacing;
    public final MutableState pageMargin;
    public final MutableState brightness;
    public final MutableState readingMode;
    public final MutableState pageTurnMode;
    public final MutableState fullscreen;
    public final MutableState keepAwake;
    public final lf3 dictionaryState;
    public final MutableState loadingState;
    public final boolean isNightMode;
    public final MutableState volumeKeys;
    public final MutableState tapZones;
    public final MutableState chapterCount;
    public final MutableState wordCount;
    public final MutableState ttsState;
    public final MutableState ttsRate;
    public final MutableState ttsVoice;
    public final MutableState ttsPitch;
    public final MutableState ttsEnabled;
    public final MutableState highlightColor;
    public final mf3 shareState;
    public final MutableState exportState;
    public final MutableState importState;
    public final MutableState backupState;
    public final MutableState syncState;
    public final MutableState cloudState;
    public final MutableState networkState;
    public final MutableState errorState;
    /**
     * transitionSpec and layoutSpec go only to BookmarkListContent.
     */
    public final PageCallbackRef transitionSpec;
    public final CoverCache layoutSpec;

    public ReaderPanelContent2(List chapters, LazyListState listState, int tabIndex, int[] pageIndices, Map labels, CoroutineScope theme, ReadingSettings navigator, Context context, ReaderSettings coroutineScope, AppDatabase database, View rootView, ChapterProvider settings, String bookId, lf3 tabState, MutableState bookmarks, lf3 pageState, lf3 scrollState, MutableState contents, MutableState chapterTitles, MutableState progress, MutableState highlights, MutableState notes, MutableState annotations, MutableState searchResults, MutableState fontSize, MutableState lineSpacing, MutableState pageMargin, MutableState brightness, MutableState readingMode, MutableState pageTurnMode, MutableState fullscreen, MutableState keepAwake, lf3 dictionaryState, MutableState loadingState, boolean isNightMode, MutableState volumeKeys, MutableState tapZones, MutableState chapterCount, MutableState wordCount, MutableState ttsState, MutableState ttsRate, MutableState ttsVoice, MutableState ttsPitch, MutableState ttsEnabled, MutableState highlightColor, mf3 shareState, MutableState exportState, MutableState importState, MutableState backupState, MutableState syncState, MutableState cloudState, MutableState networkState, MutableState errorState, PageCallbackRef transitionSpec, CoverCache layoutSpec) {
        this.chapters = chapters;
        this.listState = listState;
        this.tabIndex = tabIndex;
        this.pageIndices = pageIndices;
        this.labels = labels;
        this.theme = theme;
        this.navigator = navigator;
        this.context = context;
        this.coroutineScope = coroutineScope;
        this.database = database;
        this.rootView = rootView;
        this.settings = settings;
        this.bookId = bookId;
        this.tabState = tabState;
        this.bookmarks = bookmarks;
        this.pageState = pageState;
        this.scrollState = scrollState;
        this.contents = contents;
        this.chapterTitles = chapterTitles;
        this.progress = progress;
        this.highlights = highlights;
        this.notes = notes;
        this.annotations = annotations;
        this.searchResults = searchResults;
        this.fontSize = fontSize;
        this.lineSpacing = lineSpacing;
        this.pageMargin = pageMargin;
        this.brightness = brightness;
        this.readingMode = readingMode;
        this.pageTurnMode = pageTurnMode;
        this.fullscreen = fullscreen;
        this.keepAwake = keepAwake;
        this.dictionaryState = dictionaryState;
        this.loadingState = loadingState;
        this.isNightMode = isNightMode;
        this.volumeKeys = volumeKeys;
        this.tapZones = tapZones;
        this.chapterCount = chapterCount;
        this.wordCount = wordCount;
        this.ttsState = ttsState;
        this.ttsRate = ttsRate;
        this.ttsVoice = ttsVoice;
        this.ttsPitch = ttsPitch;
        this.ttsEnabled = ttsEnabled;
        this.highlightColor = highlightColor;
        this.shareState = shareState;
        this.exportState = exportState;
        this.importState = importState;
        this.backupState = backupState;
        this.syncState = syncState;
        this.cloudState = cloudState;
        this.networkState = networkState;
        this.errorState = errorState;
        this.transitionSpec = transitionSpec;
        this.layoutSpec = layoutSpec;
    }

    @Override
    public final Object invoke(Object a, Object b, Object arg2) {
        ColumnScope recomposeScope = (ColumnScope) a;
        Composer composer = (Composer) b;
        int n = (Integer) arg2;
        // These are Compose changed flags: the body is skipped only when bit 0 is clear, bit 4 is
        // set and the composer allows skipping. For n = 16, 16 & 17 is 16 and the whole body is
        // skipped; for n = 17 the result is 17 and it recomposes.
        if ((n & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        {
            st2 modifier = st2.a;
            Modifier combinable = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.d.f(modifier, 1.0f), 0.0f, 0.0f, 0.0f, 24.0f, 7);
            ug0 measurePolicy = tg0.a(ho2.d_2, d71.n, composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, combinable);
            Function0 factory = mj0.b;
            // Opens a reusable node: on the first composition the node is created from factory,
            // and on later ones the existing node is reused; endNode at the end closes it.
            composer.startReusableNode();
            if (composer.getInserting())
                composer.createNode(factory);
            else
                composer.useNode();
            // The measure policy, local map and modifier go to a82.S on every pass, paired with
            // mj0's f, e and d. The key hash goes to a40.w only when inserting or when the
            // remembered value differs from keyHash.
            a82.S(composer, mj0.f, measurePolicy);
            a82.S(composer, mj0.e, localMap);
            Function2 setKeyHash = mj0.g;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                a40.w(keyHash, composer, keyHash, setKeyHash);
            }
            a82.S(composer, mj0.d, materialized);
            int selectedTab = tabState.h();
            // Example: on tab 0 with 12 chapters the count is 12; on tab 1 with 3 bookmarks it is
            // 3, whatever chapters holds.
            int size = selectedTab == 0
                    ? chapters.size()
                    : ((List) bookmarks.getValue()).size();
            // Prefix and suffix are picked by the same tab test as the count, so the number and
            // its labels always refer to the same list.
            String prefix = selectedTab == 0 ? "\u76ee\u5f55 \u00b7 \u5171 " : "\u4e66\u7b7e \u00b7 ";
            String suffix = selectedTab == 0 ? " \u7ae0" : " \u6761";
            String title = prefix + size + suffix;
            TextStyle titleMedium = composer.consume(ld5.a).h;
            long contentColor = ((xf0) composer.consume(yf0.a)).o;
            Modifier sectionModifier = androidx.compose.foundation.layout.a.l(modifier, 20.0f, 10.0f);

            q25.b(title, sectionModifier, contentColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleMedium, composer, 48, 0, 65528);
            Pair pair0 = new Pair("\u76ee\u5f55", Integer.valueOf(0));
            Pair pair1 = new Pair("\u4e66\u7b7e", Integer.valueOf(1));
            // Button ids 0 and 1 match the tab values that the title and branch test; only 0 is
            // treated specially, so any other value shows bookmarks.
            List tabs = ArraysKt.asList(new Pair[]{pair0, pair1});
            Integer selectedId = Integer.valueOf(tabState.h());
            Modifier padding = androidx.compose.foundation.layout.a.m(modifier, 20.0f, 0.0f, 2);
            // No inputs are compared here, so the IntStateAction built on the first pass, with the
            // tabState of that pass, is kept for the life of this slot.
            Object cached = composer.rememberedValue();
            if (cached == Composer.Companion.getEmpty()) {
                cached = new IntStateAction(tabState, (byte) 3);
                composer.updateRememberedValue(cached);
            }
            Function1 callback = (Function1) cached;
            ComposeHelpersKt.SegmentedButtonRow(tabs, selectedId, padding, null, callback, composer, 24966, 8);
            i92.a(composer, androidx.compose.foundation.layout.d.h(modifier, 6.0f));
            // Re-read rather than reusing the earlier local before choosing the branch.
            selectedTab = tabState.h();
            switch (selectedTab) {
                case 0:
                    // Each branch has its own replace group key, so switching tabs replaces the
                    // slots of one list with the other's instead of mixing them.
                    composer.startReplaceGroup(-1260245374);
                    Modifier fillModifier = androidx.compose.foundation.layout.d.i(androidx.compose.foundation.layout.d.f(modifier, 1.0f), 200.0f, 500.0f);
                    ua3 padding2 = androidx.compose.foundation.layout.a.a(0.0f, 8.0f, 1);
                    int intVal = tabIndex;
                    int[] indices = pageIndices;
                    Map labelMap = labels;
                    // The non-short-circuit | makes every changed call run, which Compose needs so
                    // that each compared input keeps its own slot. Only these twelve inputs are
                    // compared. pageState, scrollState and the many MutableState values are
                    // captured too, but a new instance of one of them alone keeps the old loader.
                    boolean changed = composer.changedInstance(chapters) | composer.changed(intVal) | composer.changedInstance(indices) | composer.changedInstance(labelMap) | composer.changedInstance(theme) | composer.changedInstance(navigator) | composer.changedInstance(context) | composer.changedInstance(coroutineScope) | composer.changedInstance(database) | composer.changedInstance(rootView) | composer.changedInstance(settings) | composer.changed(bookId);
                    Object content = composer.rememberedValue();
                    // Composer.Companion.getEmpty() marks an empty slot. The loader is built on the first pass, or when
                    // any compared input changes, and is then stored back with d0.
                    if (changed || content == Composer.Companion.getEmpty()) {
                        content = new ChapterListLoader(
                                chapters, bookId, intVal, indices, labelMap, theme, navigator,
                                context, coroutineScope, database, rootView, settings, pageState,
                                scrollState, contents, chapterTitles, progress, highlights, notes,
                                annotations, searchResults, fontSize, lineSpacing, pageMargin,
                                brightness, readingMode, pageTurnMode, fullscreen, keepAwake,
                                dictionaryState, loadingState, isNightMode, volumeKeys, tapZones,
                                chapterCount, wordCount, ttsState, ttsRate, ttsVoice, ttsPitch,
                                ttsEnabled, highlightColor, shareState, exportState, importState,
                                backupState, syncState, cloudState, networkState);
                        composer.updateRememberedValue(content);
                    }
                    // The chapter list gets listState and the remembered loader as its content.
                    p82.a(fillModifier, listState, padding2, null, null, null, false, (Function1) content, composer, 390, 248);
                    composer.endReplaceGroup();
                    break;
                default:
                    composer.startReplaceGroup(-1256654613);
                    Modifier modifier2 = androidx.compose.foundation.layout.d.i(
                            androidx.compose.foundation.layout.d.f(modifier, 1.0f), 200.0f, 500.0f);
                    ua3 padding1 = androidx.compose.foundation.layout.a.a(0.0f, 8.0f, 1);
                    // Unlike the chapter branch, BookmarkListContent is created anew on every
                    // pass, and the list gets null instead of listState.
                    p82.a(modifier2, null, padding1, null, null, null, false, new BookmarkListContent(bookmarks, errorState, rootView, contents, ttsEnabled, annotations, pageIndices, labels, theme, chapterTitles, progress, highlights, notes, navigator, context, searchResults, database, coroutineScope, fontSize, lineSpacing, pageMargin, brightness, readingMode, pageTurnMode, fullscreen, keepAwake, dictionaryState, loadingState, isNightMode, volumeKeys, tapZones, chapterCount, wordCount, ttsState, ttsRate, ttsVoice, ttsPitch, pageState, scrollState, highlightColor, settings, shareState, exportState, importState, backupState, syncState, cloudState, networkState, transitionSpec, layoutSpec), composer, 390, 250);
                    composer.endReplaceGroup();
                    break;
            }
            // Closes the node started by startReusableNode; it must run on every path after that
            // call, which here means after both branches.
            composer.endNode();

            return Unit.INSTANCE;
        }
    }
}
