package unnamed

import androidx.sqlite.SQLiteConnection
import com.brabenia.reader.database.AppDatabase

// The online favourites' database steps as BookImporter (the detail screen's favourite button) names them.

/** The DAO of the online favourites: the online-source DAO, whose queries cover online_favorites. */
fun AppDatabase.onlineFavoriteDao(): PointerStateHolder = onlineSourceDao()

/** The database the online-source DAO runs on. */
val PointerStateHolder.database: DispatcherHolder get() = source

/** A step keyed by a string; kind 16 removes the online favourite with that bookKey. */
class KeyedDaoTask(private val key: String, private val kind: Byte) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        check(kind.toInt() == 16) { "KeyedDaoTask kind $kind" }
        connection.prepare("DELETE FROM online_favorites WHERE bookKey = ?").use { s ->
            s.bindText(1, key)
            s.step()
        }
    }
}

/** A step storing a row through a DAO; kind 26 stores an online favourite (replacing the one with its bookKey). */
class DaoRowTask(private val dao: PointerStateHolder, private val row: OnlineFavoriteRow, private val kind: Byte) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        check(kind.toInt() == 26) { "DaoRowTask kind $kind" }
        dao.pressedState.insert(connection, row)
    }
}
