package unnamed

import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

object OpdsFeedLoader {

    suspend fun loadFromNetwork(
        request: NetworkRequest,
        fallbackFeedTitle: String
    ): Result<LoadedFeed> = withContext(Dispatchers.IO) {
        // Any failure from fetching or building the feed becomes Result.failure instead of being
        // thrown.
        runCatching {
            val rootDocument = fetchFeedDocument(request, request.url)
            buildLoadedFeed(request, fallbackFeedTitle, rootDocument)
        }
    }

    suspend fun openPublication(
        db: AppDatabase,
        repo: RepoEntity,
        publication: OpdsPublicationEntity
    ) {
        val bookKey = feedKey(repo.id, publication.publicationKey)
        val bookUri = "opds://${repo.id}/publication/${publication.publicationKey}"
        val dao = db.bookDao()
        val repoDao = db.repoDao()
        val existing = dao.findByKey(bookKey)
        val seriesTitle = publication.seriesTitle
        // For example, series "Foo" and title "Vol 1" give "Foo · Vol 1". A title that already
        // contains the series name is left unchanged.
        val composedTitle = if (seriesTitle.isNotBlank() && !publication.title.contains(seriesTitle)) {
            "$seriesTitle \u00b7 ${publication.title}"
        } else {
            publication.title
        }
        val base = existing ?: BookEntity(
            key = bookKey,
            uri = bookUri,
            title = composedTitle,
            format = publication.format.ifBlank { "OPDS" },
            addedAt = System.currentTimeMillis(),
            isOpds = true,
            opdsRepoId = repo.id,
        )
        val book = base.copy(
            uri = bookUri,
            title = existing?.customTitle?.ifBlank { composedTitle } ?: composedTitle,
            format = publication.format.ifBlank { "OPDS" },
            durationMs = publication.contentLength,
            totalPages = publication.pseCount.takeIf { it > 0 } ?: existing?.totalPages ?: 0,
            chapterCount = 1,
            opdsRepoId = repo.id,
            addedAt = existing?.addedAt?.takeIf { it > 0 } ?: System.currentTimeMillis(),
            author = existing?.author?.ifBlank { publication.author } ?: publication.author,
            description = existing?.description?.ifBlank { publication.description } ?: publication.description,
            tags = existing?.tags?.ifBlank { publication.tags } ?: publication.tags,
        )
        dao.upsert(book)

        // Read before deleting, since the delete would drop the saved position and size.
        val existingChapter = repoDao.getChapters(bookKey).firstOrNull()
        repoDao.deleteChapters(bookKey)
        repoDao.insertChapters(
            listOf(
                ChapterRow(
                    bookKey = bookKey,
                    index = 0,
                    title = publication.title,
                    uri = bookUri,
                    mediaType = publication.format.ifBlank { "OPDS" },
                    durationMs = publication.pseCount.takeIf { it > 0 } ?: existingChapter?.durationMs ?: 0,
                    position = existingChapter?.position ?: 0,
                    size = existingChapter?.size ?: 0L
                )
            )
        )
    }

    suspend fun loadSeries(
        db: AppDatabase,
        repo: RepoEntity,
        seriesId: String,
        seriesTitle: String,
        publications: List<OpdsPublicationEntity>,
        author: String?,
        tags: String?
    ): Pair<Boolean, Boolean> {
        val key = seriesKey(repo.id) + seriesId
        val uri = "opds://${repo.id}/series/$seriesId"
        val dao = db.bookDao()
        val repoDao = db.repoDao()
        val existing = dao.findByKey(key)
        val existingChapters = repoDao.getChapters(key)
        val now = System.currentTimeMillis()
        val firstPublication = publications.firstOrNull()
        val sortedPublications = MangaSorter.sortByMangaOrder(publications) { it.title }
        val publicationUris = sortedPublications.map { publication ->
            "opds://${repo.id}/publication/${publication.publicationKey}"
        }
        // Maps the saved chapter index to its URI, then to that URI's place in the newly sorted
        // list, so reading progress stays on the same publication when the order changes. It is
        // null when there is no saved book, the index is out of range, or the URI has left the
        // list.
        val currentVolume = existing
            ?.let { existingChapters.getOrNull(it.currentIndex)?.uri }
            ?.let { currentUri ->
                publicationUris.indexOf(currentUri).takeIf { it >= 0 }
            }
        val base = existing ?: BookEntity(
            key = key,
            uri = uri,
            title = seriesTitle,
            format = "OPDS",
            addedAt = now,
            isOpds = true,
            opdsRepoId = repo.id,
        )
        val progressTitle = existing?.customTitle?.takeIf { it.isNotBlank() } ?: seriesTitle
        // Distinct format labels of all publications, stored as {"format": "A/B"}.
        val mediaFormats = if (publications.isEmpty()) {
            existing?.mediaFormats
        } else {
            val formatLabels = publications.mapNotNull { publication ->
                OpdsMediaTypes.formatLabel(publication.mediaType)
                    ?: publication.format.takeUnless { it.isBlank() }
                        ?.let { if (it == "OPDS_PSE") "PSE" else it }
            }
            // For example, labels PDF, EPUB and PDF give "EPUB/PDF".
            val joined = formatLabels.distinct().sorted().joinToString("/")
            // No labels are stored as null rather than as an empty format.
            if (joined.isBlank()) null else JSONObject().put("format", joined).toString()
        }
        val merged = base.copy(
            uri = uri,
            title = progressTitle,
            format = "OPDS",
            durationMs = if (publications.isEmpty()) {
                existing?.durationMs ?: 0L
            } else {
                sortedPublications.sumOf { it.contentLength }
            },
            currentIndex = when {
                publications.isEmpty() -> existing?.currentIndex ?: 0
                currentVolume != null -> currentVolume
                // Used when the saved publication is gone: the old index is clamped to the new
                // list, e.g. index 7 with 5 publications becomes 4.
                existing != null -> existing.currentIndex.coerceIn(0, (publications.size - 1).coerceAtLeast(0))
                else -> 0
            },
            chapterCount = if (publications.isEmpty()) {
                existing?.chapterCount ?: 0
            } else {
                publications.size
            },
            opdsRepoId = repo.id,
            addedAt = existing?.addedAt?.takeIf { it > 0 } ?: now,
            author = existing?.author?.ifBlank { firstPublication?.author.orEmpty() } ?: firstPublication?.author.orEmpty(),
            description = existing?.description
                ?.takeUnless { it.isBlank() || OpdsMediaTypes.ignoredDescriptionPattern.matches(it.trim()) }
                ?: firstPublication?.description
                    ?.takeUnless { it.isNotBlank() && OpdsMediaTypes.ignoredDescriptionPattern.matches(it.trim()) }
                ?: "",
            tags = existing?.tags?.ifBlank { firstPublication?.tags.orEmpty() } ?: firstPublication?.tags.orEmpty(),
            mediaFormats = mediaFormats,
            seriesAuthor = author ?: existing?.seriesAuthor,
            seriesTags = tags ?: existing?.seriesTags,
        )
        dao.upsert(merged)

        // With no publications, the book row is still upserted with its previous totals, but the
        // chapter rows stay as they are.
        if (publications.isEmpty()) {
            return Pair(existing == null, false)
        }

        // The list counts as changed for a new book, or when the ordered URIs differ, including a
        // pure reorder.
        val publicationListChanged = existing == null || existingChapters.map { it.uri } != publicationUris
        val existingChaptersByUri = existingChapters.associateBy { it.uri }
        repoDao.deleteChapters(key)

        // Rebuilds the rows in manga order, keeping page counts and positions of known publications.
        repoDao.insertChapters(
            sortedPublications.mapIndexed { index, publication ->
                val uri = "opds://${repo.id}/publication/${publication.publicationKey}"
                val existingChapter = existingChaptersByUri[uri]
                ChapterRow(
                    bookKey = key,
                    index = index,
                    title = publication.title,
                    uri = uri,
                    mediaType = publication.format.ifBlank { "OPDS" },
                    durationMs = publication.pseCount.takeIf { it > 0 } ?: existingChapter?.durationMs ?: 0,
                    position = existingChapter?.position ?: 0,
                    size = existingChapter?.size ?: 0L
                )
            }
        )

        // First: the series row was created. Second: its publication list changed.
        return Pair(existing == null, publicationListChanged)
    }
}
