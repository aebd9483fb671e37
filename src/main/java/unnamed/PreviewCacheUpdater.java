/*
 * Handles a page preview load result. On a bitmap it may cache it, and it removes any error entry
 * for this book and page from the shared error flow. On a failure other than cancellation it logs,
 * classifies the throwable into an error kind and replaces that page's entry. The list stays
 * sorted and capped at 32. The callback, when present, then receives the bitmap or null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.zip.ZipException;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;

public final class PreviewCacheUpdater implements Function1 {
    /**
     * When false, a loaded bitmap still clears errors and reaches the callback but is not cached.
     */
    public final boolean updateCache;
    public final BitmapLoader pageRef;
    public final int pageIndex;
    public final Function1 callback;

    public PreviewCacheUpdater(boolean z, BitmapLoader bitmapLoader, int i, Function1 function1) {
        this.updateCache = z;
        this.pageRef = bitmapLoader;
        this.pageIndex = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        PreviewCacheUpdater previewCacheUpdater = this;
        BitmapLoader bitmapLoader = previewCacheUpdater.pageRef;
        final PageSource bookSource = (PageSource) bitmapLoader.source;
        kotlin.Result result = (kotlin.Result) obj;
        // A failure or any non-Bitmap value leaves invoke null and sends control to the error
        // branch.
        Object value = Results.unbox(result);
        Bitmap invoke = null;
        if (value instanceof kotlin.Result.Failure) {
            value = null;
        }
        if (value instanceof Bitmap) {
            invoke = (Bitmap) value;
        }
        final int i = previewCacheUpdater.pageIndex;
        if (invoke != null && previewCacheUpdater.updateCache) {
            ((ThumbnailCache) bitmapLoader.cache).put(i, invoke, bookSource.getId());
        }
        if (invoke != null) {
            // A successful load clears any recorded failure for this page.
            final String id2 = bookSource.getId();
            MutableStateFlow mutableStateFlow2 = ErrorMessages.stateFlow;
            // Scanning first means the flow is only set when an entry is really removed.
            boolean hasEntry = false;
            for (Object item : (Iterable) mutableStateFlow2.getValue()) {
                DocumentPageEntry entry = (DocumentPageEntry) item;
                if (entry.id.equals(id2) && entry.page == i) {
                    hasEntry = true;
                    break;
                }
            }
            if (hasEntry) {
                ArrayList list = new ArrayList<>();
                for (Object item : (Iterable) mutableStateFlow2.getValue()) {
                    DocumentPageEntry entry = (DocumentPageEntry) item;
                    if (entry.id.equals(id2) && entry.page == i) {
                        continue;
                    }
                    list.add(item);
                }
                // A new list is set rather than the old one changed, so the flow sees a new value.
                mutableStateFlow2.setValue(list);
            }
        } else {
            Throwable e2 = Results.exceptionOrNull(Results.unbox(result));
            // Cancellation, or a non-bitmap value with no exception, records nothing; only the
            // callback runs.
            if (e2 != null && !(e2 instanceof CancellationException)) {
                Log.w("ReaderPerf", "PREVIEW failed page=" + i + ": " + e2.getMessage());
                final String id = bookSource.getId();
                RemoteErrorKind error;
                // Checks run in order, so a ReaderException keeps its own error before the broader
                // types are tried.
                if (e2 instanceof ReaderException) {
                    error = ((ReaderException) e2).getError();
                } else if (e2 instanceof SecurityException) {
                    error = AccessDeniedError.INSTANCE;
                } else if (e2 instanceof OutOfMemoryError) {
                    error = OutOfMemoryKind.INSTANCE;
                } else if (e2 instanceof ZipException) {
                    error = EntryLimitError.INSTANCE;
                } else {
                    error = e2 instanceof IOException ? LoadErrorKind.INSTANCE : LoadErrorKind.INSTANCE;
                }
                final RemoteErrorKind remoteErrorKind = error;
                final String message = e2.getMessage();
                final long currentTimeMillis = System.currentTimeMillis();
                String[] lines = new String[2];
                lines[0] = message;
                // The kind's message becomes the entry text. The details join the throwable's
                // message and the breadcrumb with a newline, skipping nulls; a null message leaves
                // only the breadcrumb.
                String kindMessage = ErrorMessages.messageFor(remoteErrorKind);
                lines[1] = (String) ErrorMessages.breadcrumb$delegate.getValue();
                final String details = ListUtils.joinToString(ArrayOps.filterNotNull(lines), "\n", null, null, null, 62);
                DocumentPageEntry newEntry = new DocumentPageEntry(id, i, kindMessage, details, currentTimeMillis);
                MutableStateFlow mutableStateFlow = ErrorMessages.stateFlow;
                ArrayList list = new ArrayList<>();
                // Any older entry for the same book and page is dropped, so each page keeps at
                // most one entry.
                for (Object item : (Iterable) mutableStateFlow.getValue()) {
                    DocumentPageEntry entry = (DocumentPageEntry) item;
                    if (entry.id.equals(id) && entry.page == i) {
                        continue;
                    }
                    list.add(item);
                }
                // Adds the new entry, sorts by EntryComparator with code 25, then keeps the first
                // 32. With 33 entries, the last one in sort order is lost.
                mutableStateFlow.setValue(ListUtils.take(ListUtils.sortedWith(ListUtils.plus(list, newEntry), new EntryComparator((byte) 25)), 32));
            }
        }
        // Runs on every path, with null when no bitmap was loaded.
        Function1 callback = previewCacheUpdater.callback;
        if (callback != null) {
            callback.invoke(invoke);
        }
        return Unit.INSTANCE;
    }
}
