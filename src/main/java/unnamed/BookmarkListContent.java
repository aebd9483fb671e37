/*
 * Fills a lazy list with one row per stored bookmark. invoke receives the list's LazyListScope and
 * reads the current list from the bookmarks state. It declares that many items, each keyed by its
 * bookmark's id. All rows share one PageThumbnailItem built from every captured field and wrapped
 * as a composable lambda, so each row is told apart only by the index the list passes to it. The
 * constructor just stores its arguments: the array, map and states stay shared with the caller.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.brabenia.reader.database.AppDatabase;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * The reader panel's bookmark tab (ReaderPanelContent2): one PageThumbnailItem row per bookmark
 * held in bookmarks, keyed by the bookmark's id. Every captured value is handed to the rows in
 * the order PageThumbnailItem takes them.
 */
public final class BookmarkListContent implements Function1 {
    /**
     * Holds the List of BookmarkRow that invoke reads; the rows also receive this state itself as
     * their first argument.
     */
    public final MutableState bookmarks;
    public final MutableState s1;
    public final View rootView;
    public final MutableState s2, s3, s4;
    public final int[] pageIndices;
    public final Map labels;
    public final CoroutineScope scope;
    public final MutableState s5, s6, s7, s8;
    public final ReadingSettings readingSettings;
    public final Context context;
    public final MutableState s9;
    public final AppDatabase database;
    public final ReaderSettings request;
    public final MutableState s10, s11, s12, s13, s14, s15, s16, s17;
    public final IntState i1;
    public final MutableState s18;
    public final boolean flag;
    public final MutableState s19, s20, s21, s22, s23, s24, s25, s26;
    public final IntState i2, i3;
    public final MutableState s27;
    public final ChapterProvider provider;
    public final MutableLongState config;
    public final MutableState s28, s29, s30, s31, s32, s33;
    public final PageCallbackRef pageCallback;
    public final CoverCache covers;

    /**
     * Assignment only, so later changes the caller makes to pageIndices, labels or any state are
     * seen by every row.
     */
    public BookmarkListContent(MutableState bookmarks, MutableState s1, View rootView, MutableState s2, MutableState s3, MutableState s4, int[] pageIndices, Map labels, CoroutineScope scope, MutableState s5, MutableState s6, MutableState s7, MutableState s8, ReadingSettings readingSettings, Context context, MutableState s9, AppDatabase database, ReaderSettings request, MutableState s10, MutableState s11, MutableState s12, MutableState s13, MutableState s14, MutableState s15, MutableState s16, MutableState s17, IntState i1, MutableState s18, boolean flag, MutableState s19, MutableState s20, MutableState s21, MutableState s22, MutableState s23, MutableState s24, MutableState s25, MutableState s26, IntState i2, IntState i3, MutableState s27, ChapterProvider provider, MutableLongState config, MutableState s28, MutableState s29, MutableState s30, MutableState s31, MutableState s32, MutableState s33, PageCallbackRef pageCallback, CoverCache covers) {
        this.bookmarks = bookmarks; this.s1 = s1; this.rootView = rootView; this.s2 = s2; this.s3 = s3; this.s4 = s4;
        this.pageIndices = pageIndices; this.labels = labels; this.scope = scope;
        this.s5 = s5; this.s6 = s6; this.s7 = s7; this.s8 = s8; this.readingSettings = readingSettings; this.context = context;
        this.s9 = s9; this.database = database; this.request = request;
        this.s10 = s10; this.s11 = s11; this.s12 = s12; this.s13 = s13; this.s14 = s14; this.s15 = s15; this.s16 = s16; this.s17 = s17;
        this.i1 = i1; this.s18 = s18; this.flag = flag;
        this.s19 = s19; this.s20 = s20; this.s21 = s21; this.s22 = s22; this.s23 = s23; this.s24 = s24; this.s25 = s25; this.s26 = s26;
        this.i2 = i2; this.i3 = i3; this.s27 = s27; this.provider = provider; this.config = config;
        this.s28 = s28; this.s29 = s29; this.s30 = s30; this.s31 = s31; this.s32 = s32; this.s33 = s33;
        this.pageCallback = pageCallback; this.covers = covers;
    }

    @Override
    public final Object invoke(Object o) {
        LazyListScope list = (LazyListScope) o;
        // Read once per call: the item count and the key lambda both use this same list, so a key
        // is always taken from the list whose size was declared; an empty list declares no items.
        List items = (List) bookmarks.getValue();
        // A single instance serves every row, and the arguments keep the order of the fields;
        // request is passed on as a LoadRequest.
        PageThumbnailItem row = new PageThumbnailItem(bookmarks, s1, rootView, s2, s3, s4, pageIndices, labels, scope, s5, s6, s7, s8, readingSettings, context, s9, database, (LoadRequest) request, s10, s11, s12, s13, s14, s15, s16, s17, i1, s18, flag, s19, s20, s21, s22, s23, s24, s25, s26, i2, i3, s27, provider, config, s28, s29, s30, s31, s32, s33, pageCallback, covers);
        // The key is the bookmark's id, and Compose's lazy lists reject two items with the same
        // key, so ids must be unique within the list. Every row gets the same content type, null.
        list.items(items.size(), index -> ((BookmarkRow) items.get(index)).id, index -> null, (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(-1328712311, true, row));
        return Unit.INSTANCE;
    }
}
