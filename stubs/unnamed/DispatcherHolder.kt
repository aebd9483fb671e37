package unnamed

import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

/**
 * Adapter: `DispatcherHolder` is Room's [RoomDatabase]. AppDatabase_Impl overrides Room 2.7's hooks
 * under the names the shrunk build left; this class hands each real hook on to them:
 * createOpenDelegate -> createOpenHelper (the schema delegate, see [SchemaDelegateAdapter]),
 * createAutoMigrations -> getAutoMigrations, getRequiredTypeConverterClasses -> getTypeConverters.
 */
abstract class DispatcherHolder : AppStore() {
    abstract fun createOpenHelper(): ReaderSchemaDelegate

    abstract fun getAutoMigrations(autoMigrationSpecs: LinkedHashMap<*, *>): List<*>

    abstract fun getTypeConverters(): LinkedHashMap<*, *>

    override fun createOpenDelegate(): RoomOpenDelegateMarker = SchemaDelegateAdapter(createOpenHelper())

    override fun createAutoMigrations(
        autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>
    ): List<Migration> = getAutoMigrations(LinkedHashMap(autoMigrationSpecs)).map { it as Migration }

    @Suppress("UNCHECKED_CAST")
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> =
        getTypeConverters() as Map<KClass<*>, List<KClass<*>>>

    /** The shrunk build dropped clearAllTables (nothing calls it); it is not offered. */
    override fun clearAllTables(): Unit = throw UnsupportedOperationException("clearAllTables")

    /** Room's onOpen step for the schema delegate: sets up the invalidation tracker's triggers. */
    fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
}

/**
 * Room's [RoomOpenDelegate] over the app's schema delegate. Its hooks stand there under these
 * names: onOpen = onDowngrade, onPreMigrate = onUpgrade, onPostMigrate = onOpen.
 */
private class SchemaDelegateAdapter(private val delegate: ReaderSchemaDelegate) :
    RoomOpenDelegate(delegate.lastLayoutStart, delegate.host as String, delegate.tmpRect as String) {
    override fun onCreate(connection: SQLiteConnection) = delegate.onCreate(connection)
    override fun onPreMigrate(connection: SQLiteConnection) = delegate.onUpgrade(connection)
    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult = delegate.onValidateSchema(connection)
    override fun onPostMigrate(connection: SQLiteConnection) = delegate.onOpen(connection)
    override fun onOpen(connection: SQLiteConnection) = delegate.onDowngrade(connection)
    override fun createAllTables(connection: SQLiteConnection) = delegate.createAllTables(connection)
    override fun dropAllTables(connection: SQLiteConnection) = delegate.dropAllTables(connection)
}
