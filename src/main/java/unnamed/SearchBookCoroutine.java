/*
 * Coroutine body that fetches one page of results from a BookSource. It browses a category when
 * the keyword state holds null and runs a keyword search otherwise. The keyword, category index
 * and page are read from Compose state at the moment the body runs, so it sees their latest
 * values. Every throwable is stored as a failed kotlin Result and returned inside a ResultBox
 * rather than thrown.
 */
package unnamed;

import com.brabenia.reader.app.online.BookSource;
import com.brabenia.reader.app.online.OnlineApi;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

public final class SearchBookCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final BookSource source;
    public final MutableState keyword;
    public final MutableIntState categoryIndex;
    public final MutableIntState page;

    public SearchBookCoroutine(BookSource source, MutableState keyword, MutableIntState categoryIndex, MutableIntState page, Continuation continuation) {
        super(2, continuation);
        this.source = source;
        this.keyword = keyword;
        this.categoryIndex = categoryIndex;
        this.page = page;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableIntState intState = this.categoryIndex;
        SearchBookCoroutine coroutine = new SearchBookCoroutine(this.source, this.keyword, intState, this.page, continuation);
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a bound copy and runs its body with Unit as the resume value.
        return ((SearchBookCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope2 = (CoroutineScope) this.scope;
        // A failed resume value is rethrown before any work starts.
        ResultChecks.throwOnFailure(obj);
        BookSource bookSource = this.source;
        State readableState = this.keyword;
        MutableIntState intState = this.categoryIndex;
        Object result;
        try {
            OnlineApi onlineApi = new OnlineApi(bookSource);
            if (((String) readableState.getValue()) == null) {
                // A null keyword selects browsing the category at the current index. If the lookup
                // or browse throws, the catch below turns it into a failed Result.
                String url = bookSource.getFindCategories().get(intState.getIntValue()).getUrl();
                MutableIntState intState2 = this.page;
                result = onlineApi.browse(url, intState2.getIntValue());
            } else {
                String str = (String) readableState.getValue();
                str.getClass();
                MutableIntState intState3 = this.page;
                Object searchResult = onlineApi.search(str, intState3.getIntValue());
                // A null search result is raised as an IllegalStateException whose message says
                // the source does not support search. It is then caught and returned as a failure.
                if (searchResult == null) {
                    throw new IllegalStateException("该图源不支持搜索");
                }
                result = searchResult;
            }
        } catch (Throwable th) {
            // Any exception or error from either branch is stored rather than propagated.
            result = new kotlin.Result.Failure(th);
        }
        return new ResultBox(result);
    }
}
