/*
 * Room upsert adapters for the online favorites and history tables. createQuery chooses the
 * statement by variant, and bind fills it by the entity's runtime type, so the two must agree.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

/**
 * The online-source DAO's (PointerStateHolder) upsert adapters, told apart by [variant]:
 * 1 stores an [OnlineFavoriteRow], 2 an [OnlineHistoryEntity]; a row with the same bookKey is replaced.
 */
class iv(private val variant: Byte) : EntityInsertAdapter<Any>() {
    /**
     * Any other variant throws when Room asks for the query.
     */
    override fun createQuery(): String = when (variant.toInt()) {
        // No nullif here, unlike the id-keyed inserts: bookKey is a text key bound as given, so a
        // matching row is overwritten instead of a new id being assigned.
        1 -> "INSERT OR REPLACE INTO `online_favorites` (`bookKey`,`sourceId`,`name`,`coverUrl`,`detailUrl`,`addedAt`) VALUES (?,?,?,?,?,?)"
        2 -> "INSERT OR REPLACE INTO `online_history` (`bookKey`,`sourceId`,`name`,`coverUrl`,`detailUrl`,`lastReadAt`,`lastChapterIndex`,`lastChapterTitle`,`lastPage`) VALUES (?,?,?,?,?,?,?,?,?)"
        else -> throw UnsupportedOperationException("no insert for adapter $variant")
    }

    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (entity) {
            is OnlineFavoriteRow -> {
                statement.bindText(1, entity.bookKey)
                statement.bindLong(2, entity.sourceId)
                statement.bindText(3, entity.name)
                statement.bindText(4, entity.coverUrl)
                statement.bindText(5, entity.detailUrl)
                statement.bindLong(6, entity.addedAt)
            }
            is OnlineHistoryEntity -> {
                statement.bindText(1, entity.bookKey)
                statement.bindLong(2, entity.sourceId)
                statement.bindText(3, entity.name)
                statement.bindText(4, entity.coverUrl)
                statement.bindText(5, entity.detailUrl)
                statement.bindLong(6, entity.lastReadAt)
                // The Int fields are widened with toLong because the statement binds integers as
                // Long; e.g. chapter index 3 is bound as 3L.
                statement.bindLong(7, entity.lastChapterIndex.toLong())
                statement.bindText(8, entity.lastChapterTitle)
                statement.bindLong(9, entity.lastPage.toLong())
            }
        }
    }
}
