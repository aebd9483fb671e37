/*
 * Keeps the state of a suspended ArchiveScanner.syncBooks call: its resume label and last result,
 * plus the book, page list, page iterator, visited set and other values held across suspension
 * points.
 */
package unnamed;

import android.content.Context;

import com.brabenia.reader.database.AppDatabase;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReaderSyncContinuation2 extends ContinuationImpl {
    public int label;
    public Object result;
    public Object tempSecond;
    public Object tempFirst;
    public List pendingPages;
    public final ArchiveScanner owner;
    public BookEntity book;
    public BookEntity currentBook;
    public Set visitedPages;
    public String bookTitle;
    public Context context;
    public AppDatabase database;
    public String bookPath;
    public String bookId;
    public Iterator pageIterator;

    public ReaderSyncContinuation2(ArchiveScanner owner, Continuation var2) {
        super(var2);
        this.owner = owner;
    }


    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label marks this object as resumed before syncBooks is
        // re-entered with it; the null arguments are passed as they stand.
        this.label |= Integer.MIN_VALUE;
        return owner.syncBooks(null, null, null, null, null, this);
    }

}
