package unnamed

/**
 * The keys of BookCacheManager's render cache: [cacheKey] is a manifest's config key (its
 * paramKey: model|language|cap|tuning..., which SrManifest.resolveModelId/resolveCap read back by
 * position) and [paramsKey] the key of one chapter's page parameters (its digest: the folder its
 * pages are stored under, with the book's fingerprint).
 */
object RenderConfig {
    fun cacheKey(modelId: String, language: String, maxSize: String, vararg tuning: String): String =
        (listOf(modelId, language, maxSize) + tuning).joinToString("|")

    /** A chapter's page parameters from the book's effective settings and its webtoon verdict; [override] wins when given. */
    fun ocrParams(config: EffectiveReaderSettings, vertical: Boolean, override: RenderParams?): RenderParams =
        override ?: OcrPipeline.params(config, vertical)

    fun paramsKey(params: RenderParams): String = listOf(
        params.language, params.minTextSize, params.maxTextSize, params.mergeLines, params.threshold,
        params.vertical, params.margin, params.tileSize, params.scale,
    ).joinToString("|")
}
