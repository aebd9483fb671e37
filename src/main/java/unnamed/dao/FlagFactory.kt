/*
 * Room insert adapters that turn entity objects into SQL rows. createQuery picks the INSERT text
 * by the variant given at construction, and bind fills its placeholders from one entity, so an
 * adapter's variant and the entity it is handed must agree.
 */
package unnamed.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import unnamed.OnlineSource

/**
 * The insert adapters of the LayerPair and PointerStateHolder DAOs, told apart by [variant]:
 * 5 inserts an [OnlineSource]. Variants 3 and 4 have no entity in this build.
 */
class FlagFactory(private val variant: Byte) : EntityInsertAdapter<Any>() {
    /**
     * Any variant other than 5 throws here, when Room asks for the statement, not at construction.
     */
    override fun createQuery(): String = when (variant.toInt()) {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new row id; e.g. id 0
        // inserts a fresh row, while id 7 keeps 7 and, under OR ABORT, fails if row 7 already
        // exists.
        5 -> "INSERT OR ABORT INTO `online_sources` (`id`,`sourceUrl`,`name`,`groupLabel`,`json`,`enabled`,`addedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?)"
        else -> throw UnsupportedOperationException("no insert for adapter $variant")
    }

    override fun bind(statement: SQLiteStatement, entity: Any) {
        // The cast throws ClassCastException for any entity that is not an OnlineSource.
        val source = entity as OnlineSource
        // Placeholder indices are 1-based and follow the query's column list, id first.
        statement.bindLong(1, source.id)
        statement.bindText(2, source.sourceUrl)
        statement.bindText(3, source.name)
        statement.bindText(4, source.groupLabel)
        statement.bindText(5, source.json)
        statement.bindBoolean(6, source.enabled)
        statement.bindLong(7, source.addedAt)
    }
}

/**
 * The insert adapters of the shelves DAO (ShareScanner): 9 inserts a [unnamed.ShelfEntity],
 * 10 a [unnamed.ShelfBookEntity] (replacing the same book on the same shelf).
 */
class ComposeHelper(private val variant: Int) : EntityInsertAdapter<Any>() {
    override fun createQuery(): String = when (variant) {
        9 -> "INSERT OR ABORT INTO `shelves` (`id`,`name`,`createdAt`,`hideBooks`,`description`,`coverPath`,`lockPassword`,`lockHint`,`lockBiometric`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"
        // shelf_books has no generated id, so all three values are bound as given and OR REPLACE
        // swaps a conflicting row for the new one.
        10 -> "INSERT OR REPLACE INTO `shelf_books` (`shelfId`,`bookId`,`addedAt`) VALUES (?,?,?)"
        else -> throw UnsupportedOperationException("no insert for adapter $variant")
    }

    override fun bind(statement: SQLiteStatement, entity: Any) {
        // The branch follows the entity's runtime type, not variant; an entity of any other type
        // binds nothing.
        when (entity) {
            is unnamed.ShelfEntity -> {
                statement.bindLong(1, entity.id)
                statement.bindText(2, entity.name)
                statement.bindLong(3, entity.createdAt)
                statement.bindBoolean(4, entity.hideBooks)
                statement.bindText(5, entity.description)
                statement.bindText(6, entity.coverPath)
                statement.bindText(7, entity.lockPassword)
                statement.bindText(8, entity.lockHint)
                statement.bindBoolean(9, entity.lockBiometric)
            }
            is unnamed.ShelfBookEntity -> {
                statement.bindLong(1, entity.shelfId)
                statement.bindText(2, entity.bookId)
                statement.bindLong(3, entity.addedAt)
            }
        }
    }
}
