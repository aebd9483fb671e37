/*
 * Loads a book's cover as a bitmap. It reads the repository record for bookId, parses its server
 * config, resolves redirects and builds an authenticated client. It then fetches the OPDS feed at
 * bookPath, takes the first publication's thumbnail link, downloads those bytes on the IO
 * dispatcher and decodes them. load() is the entry point: every failure becomes null except
 * cancellation, which is rethrown.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ServerConfigParsing.Companion.parseServerConfig
import unnamed.statics.ArchiveNames
import java.io.ByteArrayOutputStream
import java.util.concurrent.CancellationException

internal class CoverLoader(
    private val appContext: Context,
    private val bookId: Long,
    private val bookPath: String,
) {
    suspend fun load(): Bitmap? = try {
        loadCover()
    } catch (cause: CancellationException) {
        throw cause
    } catch (_: Throwable) {
        null
    }

    private suspend fun loadCover(): Bitmap? {
        // Each lookup step returns null early, so a book with no repository record or unparsable
        // configJson simply has no cover.
        val repo = AppDatabase.getInstance(appContext).repositoryDao().findById(bookId) ?: return null
        val dto = parseServerConfig(repo.configJson) ?: return null
        val authKey = ArchiveNames.authKeyFor(appContext, bookId)
        val resolvedBase = OpdsFeedLoader.resolveRedirect(bookId, dto, authKey)
        val client = OpdsFeedLoader.buildAuthClient(resolvedBase, authKey)
        // The feed URL is rewritten against the post-redirect base, so the fetch and the client
        // built above use the same server address.
        val resolvedUrl = OpdsFeedLoader.rewriteEncodedUrl(bookPath, dto, resolvedBase)
        val feed = OpdsClient.fetch(client, resolvedUrl, null, 30).readFeed()
        // the cover comes from the first publication, top-level or inside a group
        val book = (feed.publications + feed.groups.flatMap { it.publications }).firstOrNull() ?: return null
        val thumbnailUrl = OpdsFeedLoader.findThumbnailUrl(book.links) ?: return null
        val trimmedUrl = thumbnailUrl.trim()
        // A link of only whitespace counts as no cover, not as a request to the server.
        if (trimmedUrl.isBlank()) return null
        val bytes = withContext(Dispatchers.IO) {
            // Both the client and the response are closed by use, even when the status check
            // throws.
            ServerArchiveAccess.openHttpClient(appContext, bookId).use { http ->
                ServerArchiveAccess.mirrorAwareOpen(http, trimmedUrl, trimmedUrl).use { response ->
                    if (!response.isSuccess || response.body == null) error("Cover failed")
                    response.body.byteStream().use { input ->
                        val buffer = ByteArrayOutputStream()
                        input.copyTo(buffer)
                        buffer.toByteArray()
                    }
                }
            }
        } ?: return null
        // BitmapFactory returns null when the downloaded bytes are not a decodable image, so a
        // non-image body also yields no cover.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }
}
