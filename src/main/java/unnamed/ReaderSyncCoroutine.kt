package unnamed

import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import unnamed.LocalBook as BookRecord

suspend fun syncReader(activity: MainActivity, request: BookRecord, database: AppDatabase) {
    val bookPath = request.path
    FileLocator(activity).removeCachedFiles(bookPath)
    database.repoDao().shelfDaoTouch(bookPath)
    database.bookmarkDao().clearFor(bookPath)
    database.bookDao().deleteByPath(bookPath)
}
