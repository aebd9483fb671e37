package unnamed

/*
 * The Kotlin names BookCacheManager and PageZipExporter use for the render cache's manifest, joined
 * to the first commit's Java SrManifest and Chapter (the same records under the shrunk build's
 * field names): a chapter's `cap` is its page count `pages` and its `paramsKey` is its `digest`; a
 * manifest's `configKey` is its `paramKey` (model|…|cap|…, see SrManifest.resolveCap) and its
 * `paramsKey` the book-wide `digest`. `copy` is the data class's copy over those names.
 */

typealias SrChapter = Chapter

val Chapter.cap: Int get() = pages

val Chapter.paramsKey: String get() = digest

fun Chapter.copy(title: String = this.title, cap: Int = pages, done: Int = this.done, paramsKey: String = digest): Chapter =
    Chapter(index, title, cap, done, paramsKey)

val SrManifest.configKey: String get() = paramKey

val SrManifest.paramsKey: String get() = digest

fun SrManifest.copy(
    chapters: List<Chapter> = this.chapters,
    modelId: String = this.modelId,
    cap: Int = this.cap,
    queue: List<Int> = this.queue,
    paramsKey: String = digest,
): SrManifest = SrManifest(bookId, fingerprint, paramKey, paramsKey, createdAt, chapters, modelId, cap, queue)

/** A new manifest (BookCacheManager's named constructor): no book-wide params key and no queue yet. */
fun SrManifest(bookId: String, fingerprint: String, configKey: String, createdAt: Long, chapters: List<Chapter>, modelId: String, cap: Int): SrManifest =
    SrManifest(bookId, fingerprint, configKey, "", createdAt, chapters, modelId, cap, emptyList())
