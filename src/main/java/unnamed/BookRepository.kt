package unnamed

import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope

/**
 * `BookRepository(database, request, null, 3)`: the catalog BookOpenCoroutine opens one entry of, a
 * book card's stored chapters (the chapters table, in chapter order), read on the IO dispatcher.
 * Kind 3 of a merged suspend lambda of the shrunk build; only that kind is called. The completion
 * argument is the shrunk build's (always null: the caller hands the block to withContext).
 */
@Suppress("UNUSED_PARAMETER")
class BookRepository(
    private val database: AppDatabase,
    private val request: ChapterListEntry,
    completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> List<ChapterEntity> {
    override suspend fun invoke(scope: CoroutineScope): List<ChapterEntity> = database.repoDao().getByBook(request.key)
}
