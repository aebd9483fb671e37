package unnamed

/** Adapter: `CoverPathCache.invalidate(path)` (ImportCoverJob) is the cover cache's `BitmapCache.evictByPrefix(path)`, as CoverImportJob and ThemeAndCoverUpdater call it. */
object CoverPathCache {
    @JvmStatic
    fun invalidate(path: String) = BitmapCache.evictByPrefix(path)
}
