package unnamed.opds

import org.json.JSONObject
import unnamed.BookEntity

/*
 * The `books` row as OpdsFeedLoader writes it, under its own field names: key = id,
 * addedAt = createdAt, opdsRepoId = repoId, durationMs = fileSize (the publications' byte length),
 * totalPages = pageCount, currentIndex = currentPage (the volume being read in a series),
 * mediaFormats = extraMeta ({"format": "EPUB/PDF"}), with the series' author and tags kept beside
 * the format in the same JSON. An OPDS book is one whose uri is opds://.
 */

/** A new OPDS book row of library [opdsRepoId]; everything not named starts empty. */
@Suppress("UNUSED_PARAMETER")
fun BookEntity(key: String, uri: String, title: String, format: String, addedAt: Long, isOpds: Boolean, opdsRepoId: Long): BookEntity =
    BookEntity(
        key, uri, title, format, 0L, 0L, "", 0, 0, 0f, "", "", "", addedAt, 0L, 0, "", false, opdsRepoId, 0L, "", "", "", "",
        "", "", false, false, 0L, 0, null, 0L, null, null, null, null, null,
    )

val BookEntity.isOpds: Boolean get() = uri.startsWith("opds://")
val BookEntity.addedAt: Long get() = createdAt
val BookEntity.opdsRepoId: Long get() = repoId
val BookEntity.durationMs: Long get() = fileSize
val BookEntity.totalPages: Int get() = pageCount
val BookEntity.currentIndex: Int get() = currentPage
val BookEntity.mediaFormats: String? get() = extraMeta
val BookEntity.seriesAuthor: String? get() = metaField("seriesAuthor")
val BookEntity.seriesTags: String? get() = metaField("seriesTags")

private fun BookEntity.metaField(name: String): String? =
    extraMeta?.let { runCatching { JSONObject(it).optString(name).takeIf { v -> v.isNotEmpty() } }.getOrNull() }

/** BookEntity's copy under OpdsFeedLoader's field names (see above). */
fun BookEntity.copy(
    uri: String = this.uri,
    title: String = this.title,
    format: String = this.format,
    durationMs: Long = fileSize,
    totalPages: Int = pageCount,
    currentIndex: Int = currentPage,
    chapterCount: Int = this.chapterCount,
    opdsRepoId: Long = repoId,
    addedAt: Long = createdAt,
    author: String = this.author,
    description: String = this.description,
    tags: String = this.tags,
    mediaFormats: String? = extraMeta,
    seriesAuthor: String? = this.seriesAuthor,
    seriesTags: String? = this.seriesTags,
): BookEntity {
    val meta = mediaFormats?.let { runCatching { JSONObject(it) }.getOrNull() } ?: JSONObject()
    meta.remove("seriesAuthor")
    meta.remove("seriesTags")
    seriesAuthor?.let { meta.put("seriesAuthor", it) }
    seriesTags?.let { meta.put("seriesTags", it) }
    return this.copy(
        uri = uri, title = title, format = format, fileSize = durationMs, pageCount = totalPages, currentPage = currentIndex,
        chapterCount = chapterCount, repoId = opdsRepoId, createdAt = addedAt, author = author, description = description,
        tags = tags, extraMeta = if (meta.length() == 0) null else meta.toString(),
    )
}
