/*
 * Takes only the first result of the shelf_books query, builds the shelf mapping on Dispatchers.IO
 * and stores it in shelfState. The state is written after withContext returns, so the write
 * happens on the caller's context.
 */
package unnamed

import androidx.compose.runtime.MutableState

import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * 读取一次 shelf_books 书单，在 IO 线程上生成映射后写入 [shelfState]。
 */
suspend fun loadShelfBooks(
    db: AppDatabase,
    populate: MutableState<Any?>,
    collectPathFilter: PathFilter,
    shelfState: MutableState<Any?>
) {
    // 监听 shelf_books 表，只取第一次结果
    val list = ContentHost.createFlow(db.opdsDao().database, arrayOf("shelf_books"), ShelfRowMapper(20.toByte()))
        .first()
    // ShelfMapBuilder gets populate and collectPathFilter along with the list.
    val expected = withContext(
        Dispatchers.IO,
        ShelfMapBuilder(list, populate, collectPathFilter, null, 9.toByte())
    )
    val lastOpenedTitle = MainActivity.lastOpenedTitle
    shelfState.value = expected
}
