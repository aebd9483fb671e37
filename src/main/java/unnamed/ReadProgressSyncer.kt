/*
 * Saves reading progress for a page when the suspend block runs, in one of two modes chosen by
 * which public constructor built it. Kind 0 maps the page number through logicalPageIndex and uses
 * a ChapterList captured at construction. Kind 1 maps it through a SpreadRenderer when the layout
 * is one, and reads the ChapterList from a state at run time. In both modes the write goes to one
 * of three places. An OnlineRequest source with no PageInfo2 uses saveOnlineProgress. Any other
 * source without PageInfo2 updates the book DAO directly. A PageInfo2 book runs a
 * BookProgressUpdate on DatabaseWriteContext.
 */
package unnamed

import unnamed.AnyMutableState as MutableState
import unnamed.RequestBookKeys as GlobalLock

import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.withContext

/**
 * holder carries a ChapterList? for kind 0 and a MutableState holding one for kind 1. The branches
 * below cast it accordingly, so kind and holder type must stay paired.
 */
class ReadProgressSyncer private constructor(
    val kind: Byte,
    val bookRef: PageInfo2?,
    val database: AppDatabase,
    val source: ReaderSettings,
    val sizeState: MutableState,
    val settings: IntState,
    val pageNumber: Int,
    val holder: Any?
) : suspend () -> Unit {
    /**
     * Builds kind 1 and stores the chapter state itself, so its value is read when the block runs
     * rather than now.
     */
    constructor(
        pageNumber: Int,
        bookRef: PageInfo2?,
        database: AppDatabase,
        source: ReaderSettings,
        sizeState: MutableState,
        settings: IntState,
        chapterState: MutableState
    ) : this(1, bookRef, database, source, sizeState, settings, pageNumber, chapterState)

    /**
     * Builds kind 0 with the chapter list as it is at construction.
     */
    constructor(
        bookRef: PageInfo2?,
        database: AppDatabase,
        pageNumber: Int,
        source: ReaderSettings,
        chapterList: ChapterList?,
        sizeState: MutableState,
        settings: IntState
    ) : this(0, bookRef, database, source, sizeState, settings, pageNumber, chapterList)

    override suspend fun invoke() {
        when (kind.toInt()) {
            0 -> {
                // Taken at the start of the run and passed as the timestamp of whichever write
                // follows.
                val startedAt = System.currentTimeMillis()
                val pageInfo = bookRef
                if (pageInfo == null) {
                    if (source is OnlineRequest) {
                        val slug = (holder as ChapterList?)?.location
                        if (slug != null) {
                            saveOnlineProgress(
                                source,
                                database,
                                slug.bookSlug,
                                slug.chapterUrl,
                                logicalPageIndex(sizeState, pageNumber)
                            )
                        }
                        // Online sources stop here even without a location, so they never fall
                        // through to the DAO update.
                        return
                    }
                    val current = logicalPageIndex(sizeState, pageNumber)
                    val total = totalPageCount(
                        sizeState.value as PageSource?,
                        settings.intValue
                    )
                    val dao = database.bookDao()
                    val bookId = GlobalLock.bookKey(source)
                    // Progress is the current page over the last index: page 5 of 11 pages gives
                    // 5/10 = 0.5. A single page or an empty layout gives 0.
                    val progress =
                        if (total > 1) {
                            current.toFloat() / (total - 1)
                        } else {
                            0f
                        }
                    // The stored fraction is floored at 0.01, so being on the first page still
                    // records a non-zero value.
                    dao.updateProgress(
                        bookId,
                        current,
                        maxOf(
                            0.01f,
                            progress
                        ),
                        startedAt
                    )
                } else {
                    val bookId = pageInfo.bookId
                    val chapterIndex = pageInfo.chapterIndex
                    val current = logicalPageIndex(sizeState, pageNumber)
                    val total = totalPageCount(
                        sizeState.value as PageSource?,
                        settings.intValue
                    )
                    // With PageInfo2 the fraction is not computed here; bookId, chapter, page and
                    // total go to BookProgressUpdate, which runs on DatabaseWriteContext.
                    withContext(
                        DatabaseWriteContext,
                        BookProgressUpdate(
                            database,
                            bookId,
                            chapterIndex,
                            current,
                            total,
                            startedAt
                        )
                    )
                }
            }

            else -> {
                val savedAt = System.currentTimeMillis()
                // Kind 1 remaps the page through spreadIndex only for a SpreadRenderer layout. Any
                // other layout uses pageNumber unchanged, with no logicalPageIndex step.
                val spread = sizeState.value as? SpreadRenderer
                val currentPage = if (spread != null) {
                    spread.spreadIndex(pageNumber)
                } else {
                    pageNumber
                }
                val total = totalPageCount(
                    sizeState.value as PageSource?,
                    settings.intValue
                )
                val pageInfo = bookRef
                if (pageInfo == null) {
                    if (source is OnlineRequest) {
                        // The chapter list is read from the state at this moment, not when the
                        // block was built.
                        val data = (holder as MutableState).value as ChapterList?
                        val location = data?.location
                        if (location != null) {
                            saveOnlineProgress(
                                source,
                                database,
                                location.bookSlug,
                                location.chapterUrl,
                                currentPage
                            )
                        }
                        return
                    }
                    val dao = database.bookDao()
                    val bookId = GlobalLock.bookKey(source)
                    // Same formula and 0.01 floor as kind 0, applied to the spread-mapped page.
                    val progress =
                        if (total > 1) {
                            currentPage.toFloat() / (total - 1)
                        } else {
                            0f
                        }
                    dao.updateProgress(
                        bookId,
                        currentPage,
                        maxOf(
                            0.01f,
                            progress
                        ),
                        savedAt
                    )
                } else {
                    withContext(
                        DatabaseWriteContext,
                        BookProgressUpdate(
                            database,
                            pageInfo.bookId,
                            pageInfo.chapterIndex,
                            currentPage,
                            total,
                            savedAt
                        )
                    )
                }
            }
        }
    }
}
