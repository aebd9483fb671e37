package unnamed;

import java.util.ListIterator;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The bodies of AppDatabaseOpenCallback's onDowngrade (Room's onOpen) and onUpgrade (onPreMigrate),
 * moved here unchanged: the shrunk build inlined Room internals into them (TriggerBasedInvalidationTracker's
 * connection set-up and DBUtil.dropFtsSyncTriggers). Copy of androidx-room internals; it stays out of
 * the build, and AppDatabaseOpenCallback calls the real library instead.
 */
final class TriggerBasedInvalidationTracker
{
    @Override
    public void onDowngrade(Connection connection)
    {

        // getClass() on null throws NullPointerException, so this line and the config check below
        // stop at once on a missing value.
        connection.getClass();
        LockedMap invalidationTracker = this.database.getInvalidationTracker();
        TrackerConfig config = invalidationTracker.config;
        config.getClass();

        // The modification log is only set up on writable connections.
        Statement statement = connection.prepare("PRAGMA query_only");
        // The statement is closed on both paths before any other SQL runs: with the throwable on
        // failure, and with null once the flag has been read.
        boolean isQueryOnly;
        try {
            statement.step();
            isQueryOnly = statement.getBoolean();
        } catch (Throwable th) {
            FutureFactory.closeResource(statement, th);
            throw th;
        }
        FutureFactory.closeResource(statement, null);
        if (!isQueryOnly) {
            AppUtils.executeAndClose(connection, "PRAGMA temp_store = MEMORY");
            AppUtils.executeAndClose(connection, "PRAGMA recursive_triggers = 1");
            AppUtils.executeAndClose(connection, "DROP TABLE IF EXISTS room_table_modification_log");

            if(config.temporaryTables)
            {
                AppUtils.executeAndClose(connection, "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
            }
            else
            {
                // With temporary tables off, the literal, case-sensitive removal of TEMP turns
                // this into CREATE  TABLE IF NOT EXISTS room_table_modification_log ..., so the
                // log lives in the main database; no other TEMP appears in the text.
                String input = "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)";

                String oldValue = "TEMP";
                AppUtils.executeAndClose(connection, RegexUtils.replaceLiteral(input, oldValue, "", false));
            }

            InvalidationState stateHolder = config.stateHolder;
            ReentrantLock lock = stateHolder.lock;
            lock.lock();
            try {
                stateHolder.prepared = true;
            } finally {
                lock.unlock();
            }
        }
        synchronized (invalidationTracker.syncLock)
        {
            return;
        }

    }

    @Override
    public void onUpgrade(Connection connection)
    {

        connection.getClass();
        MutableList newMutableList = CollectionUtils.newMutableList();
        Statement statement = connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (statement.step()) {
                newMutableList.add(statement.getText(0));
            }

        } catch (Throwable th) {
            FutureFactory.closeResource(statement, th);
            throw th;
        }
        FutureFactory.closeResource(statement, null);
        // All names are gathered and the statement is closed before any DROP runs, so no trigger
        // is dropped while sqlite_master is still being read.
        ListIterator listIterator = CollectionUtils.copyToList(newMutableList).listIterator(0);
        while (listIterator.hasNext()) {
            String str = (String) listIterator.next();
            if (RegexUtils.startsWith(str, "room_fts_content_sync_", false)) {
                AppUtils.executeAndClose(connection, "DROP TRIGGER IF EXISTS " + str);
            }
        }
    }
}
