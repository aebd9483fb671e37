package unnamed

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase

/** Adapter: `LockedMap` is Room's [InvalidationTracker] (same constructor). */
open class LockedMap(
    database: RoomDatabase,
    shadowTablesMap: Map<String, String>,
    viewTables: Map<String, Set<String>>,
    vararg tableNames: String,
) : InvalidationTracker(database, shadowTablesMap, viewTables, *tableNames)
