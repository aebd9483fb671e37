/*
 * Fills a lazy list when called with a LazyListScope, choosing which items to add from the
 * constructor's flags and nullable fields. Items are added in a fixed order: an optional
 * description, spacer, group tabs and remote-missing notice, then either one group pager or
 * per-item rows followed by chapter rows and an optional trial-cap note, and the list shows them
 * in that order. The callbacks and paging values are handed to the item lambdas rather than used
 * here.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ShelfContent implements Function1 {

    public final String title;
    public final boolean showHeader;
    public final ComposeScope group;
    public final boolean showRemoteMissing;
    public final List items;
    public final List chapters;
    public final String trialCapNote;
    public final boolean groupTabsEnabled;
    public final Function0 groupTabsCallback;
    public final List groupKeys;
    public final Function1 onItemSelected;
    public final boolean expanded;
    public final int pageCount;
    public final int pageSize;
    public final Function1 onPageChanged;
    /**
     * Parameter names do not match the fields they fill; follow the assignments, e.g. fromUrl sets
     * showRemoteMissing, files sets expanded and pages sets groupTabsCallback.
     */
    public ShelfContent(String s, boolean header, ComposeScope gidx, boolean fromUrl, List filesystem, List tableOfContentsState, String trialCap, boolean paginationExtension, Function0 pages, List paginationExtensions, Function1 text, boolean files, int listItemRuleText, int readerScreenKt, Function1 count) {
        title = s;
        showHeader = header;
        group = gidx;
        showRemoteMissing = fromUrl;
        items = filesystem;
        chapters = tableOfContentsState;
        trialCapNote = trialCap;
        groupTabsEnabled = paginationExtension;
        groupTabsCallback = pages;
        groupKeys = paginationExtensions;
        onItemSelected = text;
        expanded = files;
        pageCount = listItemRuleText;
        pageSize = readerScreenKt;
        onPageChanged = count;
    }

    @Override
    public final Object invoke(Object receiver) {
        LazyListScope scope = (LazyListScope) receiver;
        // Fails with NullPointerException here if the receiver is null.
        scope.getClass();

        Function1 onItemSelected = this.onItemSelected;
        List items = this.items;
        List chapters = this.chapters;
        String title = this.title;
        ComposeScope slot = this.group;
        boolean showHeader = this.showHeader;
        String trialCapNote = this.trialCapNote;
        Function1 onPageChanged = this.onPageChanged;
        boolean groupTabsEnabled = this.groupTabsEnabled;
        List groupKeys = this.groupKeys;
        int pageSize = this.pageSize;

        // A non-null title adds the description item, which also takes the group and tab data; it
        // then replaces the separate group-tabs item below.
        if (title != null) {
            DescriptionItem description = new DescriptionItem(groupTabsEnabled, title, slot, this.groupTabsCallback, groupKeys, (byte) 0);
            LazyListItems.item(scope, "description", new ComposableLambdaHolder(true, 1894111590, description), 2);
        }
        if (showHeader) {
            LazyListItems.item(scope, null, ComposeUtils2.packSpacingStart, 3);
        }
        // Group tabs appear only when there is a group and no title, since the description item
        // already receives the group and its keys.
        if (slot != null && title == null) {
            GroupTabsItem groupTabs = new GroupTabsItem(groupKeys, slot, (byte) 0);
            LazyListItems.item(scope, "group-tabs", new ComposableLambdaHolder(true, 1596366302, groupTabs), 2);
        }
        if (this.showRemoteMissing) {
            LazyListItems.item(scope, "remote-missing", ComposeUtils2.remoteMissingItem, 2);
        }

        boolean expanded = this.expanded;

        // Without a group, every entry of items gets its own row, keyed and typed per index from
        // the same list whose size sets the count.
        if (slot == null) {
            ItemKeyFactory keyFactory = new ItemKeyFactory((byte) 11);
            int size = items.size();
            PlacementLambda keys = new PlacementLambda(keyFactory, items, (byte) 21);
            ItemContentType contentTypes = new ItemContentType((byte) 5, items);
            ShelfRowItem row = new ShelfRowItem(items, onItemSelected, groupTabsEnabled, expanded, (byte) 0);
            scope.items(size, keys, contentTypes, new ComposableLambdaHolder(true, -1091073711, row));
        }
        // The two branches are exclusive: with a group, a single pager item replaces both the item
        // rows and the chapter rows, and the trial-cap note is passed into the pager instead.
        if (slot != null) {
            int pageCount = this.pageCount;
            GroupPagerItem groupPager = new GroupPagerItem(slot, groupKeys, pageCount, onItemSelected, groupTabsEnabled, expanded, pageSize, onPageChanged, trialCapNote);
            LazyListItems.item(scope, "group-pager", new ComposableLambdaHolder(true, 1633361505, groupPager), 2);
        } else {
            ItemKeyFactory keyFactory = new ItemKeyFactory((byte) 12);
            int size = chapters.size();
            PlacementLambda keys = new PlacementLambda(keyFactory, chapters, (byte) 22);
            ItemContentType contentTypes = new ItemContentType((byte) 6, chapters);
            ChapterRowItem chapterRow = new ChapterRowItem(chapters, pageSize, onPageChanged, (byte) 0);
            scope.items(size, keys, contentTypes, new ComposableLambdaHolder(true, -1091073711, chapterRow));
            // The trial-cap item is added after the chapter rows, so it shows at the end of the
            // list.
            if (trialCapNote != null) {
                TrialChapterCapItem trialCap = new TrialChapterCapItem(trialCapNote, (byte) 0);
                LazyListItems.item(scope, "trial-chapter-cap", new ComposableLambdaHolder(true, 461670149, trialCap), 2);
            }
        }
        return Unit.INSTANCE;
    }
}
