package unnamed

import android.graphics.Bitmap

/**
 * A document whose preview decode takes the reader's [LoadPriority] (online chapters: background
 * priorities fetch as prefetch, which yields to pages the reader is waiting for).
 */
interface DocumentHandle {
    suspend fun renderPreview(index: Int, maxW: Int, maxH: Int, priority: LoadPriority): Bitmap
}
