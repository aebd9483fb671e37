/*
 * Opens a MOBI book through a random-access data source and serves its pages through the
 * PageSource interface. The constructor picks a source, parses the archive once into a page list
 * and creates a staging subdirectory. The render, info and animation methods then do their work on
 * the IO dispatcher. close releases only the file descriptor and the optional closeable source.
 */
package unnamed

import android.graphics.Bitmap
import android.os.ParcelFileDescriptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.Closeable
import java.io.File
import unnamed.PreadFileSource as FileDataSource
import unnamed.PageInfo as PlayerFrame
import unnamed.FrameSource as AnimatedImage

internal class MobiDocument(
    internal val documentId: String,
    file: File?,
    stagingDir: File,
    pfd: ParcelFileDescriptor? = null,
    dataSource: DataSource? = null,
    closeableSource: Closeable? = null,
    length: Long = -1L,
    randomOverride: Boolean = true,
) : PageSource {

    private val pfd: ParcelFileDescriptor?
    private val closeableSource: Closeable?
    private val dataSource: DataSource
    private val document: BookInfo2
    @JvmField val pages: List<Page2>
    internal val stagingDir: File

    override val id: String get() = documentId
    /**
     * A document counts as remote-backed exactly when a closeable source was passed in.
     */
    override val isRemoteBacked: Boolean get() = closeableSource != null

    init {
        this.pfd = pfd
        this.closeableSource = closeableSource
        // An explicit dataSource wins over file, and file wins over pfd; with none of them,
        // construction fails.
        this.dataSource = when {
            dataSource != null -> dataSource
            file != null -> FileDataSource(file)
            pfd != null -> FileDataSource(pfd.fileDescriptor, null)
            else -> error("MobiDocument 需要 file / pfd / randomOverride 之一")
        }
        // Without a dataSource, the length is measured from the file or descriptor, and pfd!!
        // cannot fail because the when above already rejected a null file together with a null
        // pfd. With a dataSource, the caller's length is used, which defaults to -1.
        val sourceLength: Long =
            if (dataSource == null) {
                if (file != null) file.length() else pfd!!.statSize
            } else {
                length
            }
        // A failed parse closes the descriptor and the closeable source before rethrowing, because
        // close() can never be reached on an object whose constructor threw.
        document = try {
            openArchive(this.dataSource, sourceLength, randomOverride)
        } catch (error: Throwable) {
            runCatching { pfd?.close() }
            runCatching { closeableSource?.close() }
            throw error
        }
        pages = document.pages

        // Staged files go in a "staged" child of the given directory, and mkdirs leaves an
        // existing directory unchanged.
        val staged = File(stagingDir, "staged")
        staged.mkdirs()
        this.stagingDir = staged
    }

    override suspend fun pageCount(): Int = pages.size

    override suspend fun renderPreview(
        index: Int, targetWidth: Int, targetHeight: Int,
    ): Bitmap? = withContext(
        Dispatchers.IO,
        @Suppress("UNCHECKED_CAST")
        (PreviewBitmapLoader(this, index, targetWidth, targetHeight, null, 1) as suspend kotlinx.coroutines.CoroutineScope.() -> Bitmap),
    )

    override suspend fun renderTile(request: TileRequest): Bitmap =
        withContext(
            Dispatchers.IO,
            @Suppress("UNCHECKED_CAST")
            (PageBitmapLoader3(this, request, null, 10) as suspend kotlinx.coroutines.CoroutineScope.() -> Bitmap),
        )

    override suspend fun pageInfo(index: Int): PlayerFrame? =
        withContext(Dispatchers.IO) {
            readPageInfo(index)
        }

    override suspend fun pageAnimation(index: Int): AnimatedImage? =
        withContext(Dispatchers.IO) {
            loadMobiGif(index)
        }

    override fun close() {
        runCatching { pfd?.close() }
        runCatching { closeableSource?.close() }
    }

    /**
     * Reads the page's byte range from start up to end; for example, start 4096 and end 6144 read
     * 2048 bytes from offset 4096.
     */
    fun pageBytes(index: Int): ByteArray {
        val page = pages[index]
        return dataSource.readBytes((page.end - page.start).toInt(), page.start)
    }
}
