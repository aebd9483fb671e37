package unnamed

import android.util.Log

/** The reader's debug log (PreviewBitmapLoader: an archive page no decoder takes). */
object DebugLog {
    @JvmStatic
    fun log(message: String) {
        Log.w("DebugLog", message)
    }

    /** PageBitmapLoader3's `Logger.w`: the same warning (kind 5: a folder page that can't be opened or region-decoded). */
    @JvmStatic
    fun w(message: String) = log(message)
}

/** Preview failures of an entry by name, with the message that says what failed first. */
object PreviewErrors {
    @JvmStatic
    fun log(name: String, prefix: String) {
        Log.w("PreviewErrors", prefix + name)
    }
}
