/*
 * Collects lists of download tasks and publishes into a Compose state the first task whose book
 * key equals this collector's key. When no task matches, it publishes null. Each emission replaces
 * the previous state value.
 */
package unnamed;

import com.brabenia.reader.app.online.OnlineDownloadManager;

import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import androidx.compose.runtime.MutableState;

public final class BookTaskCollector implements FlowCollector {
    public final MutableState stateFlow;
    public final String bookKey;

    public BookTaskCollector(MutableState stateFlow, String bookKey) {
        this.stateFlow = stateFlow;
        this.bookKey = bookKey;
    }

    @Override
    public final Object emit(Object tasks, Continuation continuation) {
        Iterator iterator = ((List) tasks).iterator();
        Object task;
        // The scan stops at the first match, so with duplicate keys the earliest task in list
        // order wins. An empty list leaves task null.
        while (true) {
            if (!iterator.hasNext()) {
                task = null;
                break;
            }
            task = iterator.next();
            if (SharedUtils.objectsEqualNullSafe(((OnlineDownloadManager.Task) task).getBookKey(), this.bookKey)) {
                break;
            }
        }
        this.stateFlow.setValue(task);
        return Unit.INSTANCE;
    }
}
