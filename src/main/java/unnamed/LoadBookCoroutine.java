/*
 * Continuation for ReaderComposables.loadBookPages. Its fields keep the database, the name, the
 * book and four MutableState values across suspensions, together with the resumed result and the
 * label.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.brabenia.reader.database.AppDatabase;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadBookCoroutine extends ContinuationImpl {
    public BookEntity fourth;
    public MutableState first;
    public String name;
    public AppDatabase database;
    public MutableState second;
    public MutableState third;
    public MutableState fifth;
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // loadBookPages is re-entered with all other arguments null, so on resume it must read its
        // inputs from this object.
        this.label |= Integer.MIN_VALUE;
        return ReaderComposables.loadBookPages(null, null, null, null, null, this);
    }

    public LoadBookCoroutine(final Continuation completion) {
        super(completion);
    }
}
