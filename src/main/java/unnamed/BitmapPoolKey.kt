package unnamed

import android.graphics.Bitmap

/**
 * The bucket of the shared bitmap pool (CacheStats' shared state) that a bitmap of this size and
 * config goes to: TileReadyHandler pools evicted tiles under it.
 */
data class BitmapPoolKey(val width: Int, val height: Int, val config: Bitmap.Config)
