/*
 * Data access for bookmarks over an AppStore. observeBookshelves returns a DataFlow built by
 * CommonUtils.observeTables over the bookmarks and books tables, with rows mapped by RowMapper.
 * updateBookmark runs an UpdateTask, carrying the new name and book id, through Transactions.run
 * as a suspending call.
 */
package unnamed;

import unnamed.dao.CommonUtils;
import unnamed.dao.RowMapper;
import unnamed.dao.UiKit;
import unnamed.dao.UnitValue;
import kotlin.Unit;

public final class BookmarkRepository {
    public final AppStore dispatcher;
    public final UiKit converter;

    public BookmarkRepository(AppStore dispatcher) {
        this.dispatcher = dispatcher;
        converter = new UiKit((byte) 1);
    }

    public final DataFlow observeBookshelves() {
        String[] tableNames = {"bookmarks", "books"};
        return CommonUtils.observeTables(
                dispatcher,
                tableNames,
                new RowMapper((byte) 23));
    }

    public final Object updateBookmark(long bookId, String newName, SuspendCont continuation) {
        Object result = Transactions.run(
                continuation,
                new UpdateTask(newName, bookId, (byte) 1),
                dispatcher,
                false,
                true);
        // A COROUTINE_SUSPENDED result is returned as is so the caller suspends. Any other result
        // completes the call with Unit.
        return result == SuspendMarker.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
