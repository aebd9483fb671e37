package unnamed;

import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import com.brabenia.reader.database.AppDatabase_Impl;

import java.util.ListIterator;
import java.util.concurrent.locks.ReentrantLock;

public final class AppDatabaseOpenCallback extends ReaderSchemaDelegate
{
    public final AppDatabase_Impl database;

    public AppDatabaseOpenCallback(AppDatabase_Impl database)
    {
        // The schema version 27 and both identity hashes go to the base class; changing them
        // changes which schema the database expects.
        super("abf02ec35648af0c10a3d506d1200b7b", 27, "3c99c4d88c8ad5d101c68be25e0cd3fd");
        this.database = database;
    }

    /** Room's onOpen: the invalidation tracker sets up its triggers on the new connection. */
    @Override
    public void onDowngrade(SQLiteConnection connection)
    {
        this.database.initInvalidationTracker(connection);
    }

    /** Room's onPreMigrate: FTS content-sync triggers are dropped before migrating. */
    @Override
    public void onUpgrade(SQLiteConnection connection)
    {
        DBUtil.dropFtsSyncTriggers(connection);
    }
}
