package unnamed

/*
 * ArchivePageSource.pageAnimation's work (the first commit's `PageRenderJob2(this, index)()` there,
 * a kind of that merged lambda): loadArchiveGif, moved unchanged out of PageRenderJob2.kt (out of
 * the build).
 */

internal suspend fun loadArchiveGif(pageSource: ArchivePageSource, pageIndex: Int): FrameSource? {

    val entry = pageSource.entries[pageIndex]

    // Non-GIF names and entries over 15 MiB (15,728,640 bytes) return null without extracting
    // anything.
    if (ImageFileChecker.isGifFileName(entry.name).not() || entry.size > 15L * 1024L * 1024L) {
        return null
    }

    // Any extraction or read failure becomes null instead of propagating.
    return runCatching {
        pageSource.extractToCache(pageIndex, entry).readBytes()
    }.getOrNull()?.let(FrameSource::fromBytes)



}
