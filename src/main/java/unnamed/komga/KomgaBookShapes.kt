package unnamed.komga

import unnamed.BangumiPage
import unnamed.BookEntity
import unnamed.KomgaSeries

/*
 * The `books` row as the Komga sync (KomgaSyncTask.kt) writes it, under its own field names:
 * sourceType = format ("KOMGA"), addedAt = createdAt, libraryId = repoId, summary = description,
 * lastModified = fingerprint (Komga's lastModified text of the series, compared as a change mark),
 * readingDirection = direction (null while unset). A Komga book is one whose uri is komga://.
 */

/** A new Komga series book of library [libraryId]; everything not named starts empty. */
@Suppress("UNUSED_PARAMETER")
fun BookEntity(id: String, uri: String, title: String, sourceType: String, addedAt: Long, isRemote: Boolean, libraryId: Long): BookEntity =
    BookEntity(
        id, uri, title, sourceType, 0L, 0L, "", 0, 0, 0f, "", "", "", addedAt, 0L, 0, "", false, libraryId, 0L, "", "", "", "",
        "", "", false, false, 0L, 0, null, 0L, null, null, null, null, null,
    )

val BookEntity.addedAt: Long get() = createdAt
val BookEntity.summary: String get() = description
val BookEntity.lastModified: String get() = fingerprint
val BookEntity.readingDirection: String? get() = direction.takeIf { it.isNotEmpty() }

/** BookEntity's copy under the Komga sync's field names (see above). */
fun BookEntity.copy(
    uri: String = this.uri,
    sourceType: String = format,
    libraryId: Long = repoId,
    addedAt: Long = createdAt,
    title: String = this.title,
    author: String = this.author,
    summary: String = description,
    chapterCount: Int = this.chapterCount,
    lastModified: String = fingerprint,
    readingDirection: String = direction,
    tags: String = this.tags,
): BookEntity = this.copy(
    uri = uri, format = sourceType, repoId = libraryId, createdAt = addedAt, title = title, author = author,
    description = summary, chapterCount = chapterCount, fingerprint = lastModified, direction = readingDirection, tags = tags,
)

/** The series of one Komga series page. */
@Suppress("UNCHECKED_CAST")
val BangumiPage.content: List<KomgaSeries> get() = items as List<KomgaSeries>
