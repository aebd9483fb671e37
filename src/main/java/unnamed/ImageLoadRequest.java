/*
 * Restart block for ReaderComponents.BookDetails. It captures every argument of one call together
 * with four changed-flag words, and invoke calls BookDetails again with the composer it is given,
 * so that screen can be rerun with the same inputs. The 33 argument fields are forwarded in
 * declaration order, and the Integer passed to invoke is only null-checked. Each flag word goes
 * through ChangedFlags.update before the call, and the first word also gets bit 0 set.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerState;

import androidx.compose.runtime.Composer;

import android.graphics.Bitmap;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ImageLoadRequest implements Function2 {
    /**
     * All fields are final, so every invoke rebuilds BookDetails from the values captured when
     * this block was created.
     */
    public final String title;
    public final BookFilter book;
    public final List items;
    public final String subtitle;
    public final int selectedIndex;
    public final PageKey pageKey;
    public final boolean loading;
    public final boolean favorite;
    public final String summary;
    public final androidx.compose.foundation.lazy.LazyListState listState;
    public final Bitmap cover;
    public final int progress;
    public final boolean expanded;
    public final NoArgAction onBack;
    public final Function1 onItemClick;
    public final Function1 onTagClick;
    public final NoArgAction onRead;
    public final NoArgAction onShare;
    public final NoArgAction onDownload;
    public final NoArgAction onDelete;
    public final NoArgAction onRefresh;
    public final NoArgAction onEdit;
    public final NoArgAction onMore;
    public final List tags;
    public final boolean showTags;
    public final PagerState shape;
    public final int selectedTab;
    public final NoArgAction onToggle;
    public final List sources;
    public final Function1 onSourceSelect;
    public final boolean online;
    public final NoArgAction onRetry;
    public final NoArgAction onDismiss;
    /**
     * The four flag words match the four trailing int parameters of BookDetails, in the same
     * order.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;
    public final int changedFlags3;

    public ImageLoadRequest(String title, BookFilter book, List items, String subtitle, int selectedIndex,
            PageKey pageKey, boolean loading, boolean favorite, String summary, androidx.compose.foundation.lazy.LazyListState listState,
            Bitmap cover, int progress, boolean expanded, NoArgAction onBack, Function1 onItemClick,
            Function1 onTagClick, NoArgAction onRead, NoArgAction onShare, NoArgAction onDownload,
            NoArgAction onDelete, NoArgAction onRefresh, NoArgAction onEdit, NoArgAction onMore, List tags,
            boolean showTags, PagerState shape, int selectedTab, NoArgAction onToggle, List sources,
            Function1 onSourceSelect, boolean online, NoArgAction onRetry, NoArgAction onDismiss, int changedFlags,
            int changedFlags1, int changedFlags2, int changedFlags3) {
        this.title = title;
        this.book = book;
        this.items = items;
        this.subtitle = subtitle;
        this.selectedIndex = selectedIndex;
        this.pageKey = pageKey;
        this.loading = loading;
        this.favorite = favorite;
        this.summary = summary;
        this.listState = listState;
        this.cover = cover;
        this.progress = progress;
        this.expanded = expanded;
        this.onBack = onBack;
        this.onItemClick = onItemClick;
        this.onTagClick = onTagClick;
        this.onRead = onRead;
        this.onShare = onShare;
        this.onDownload = onDownload;
        this.onDelete = onDelete;
        this.onRefresh = onRefresh;
        this.onEdit = onEdit;
        this.onMore = onMore;
        this.tags = tags;
        this.showTags = showTags;
        this.shape = shape;
        this.selectedTab = selectedTab;
        this.onToggle = onToggle;
        this.sources = sources;
        this.onSourceSelect = onSourceSelect;
        this.online = online;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set on the first word only. This is the same bit that VectorIcon and
        // ReaderPainter test before reusing earlier defaults.
        int changed = ChangedFlags.update(changedFlags | 1);
        int changed1 = ChangedFlags.update(changedFlags1);
        int changed2 = ChangedFlags.update(changedFlags2);
        int changed3 = ChangedFlags.update(changedFlags3);
        ReaderComponents.BookDetails(title, book, this.items, subtitle, selectedIndex, pageKey, loading, favorite,
                this.summary, listState, cover, progress, expanded, onBack, onItemClick, onTagClick, onRead, onShare,
                onDownload, onDelete, onRefresh, onEdit, onMore, tags, showTags, shape, selectedTab, onToggle, sources,
                onSourceSelect, online, onRetry, onDismiss, composer, changed, changed1, changed2, changed3);
        return Unit.INSTANCE;
    }
}
