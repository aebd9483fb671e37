package unnamed

import android.util.Log

/** The reader's debug log (PreviewBitmapLoader: an archive page no decoder takes). */
object DebugLog {
    @JvmStatic
    fun log(message: String) {
        Log.w("DebugLog", message)
    }
}

/** Preview failures of an entry by name, with the message that says what failed first. */
object PreviewErrors {
    @JvmStatic
    fun log(name: String, prefix: String) {
        Log.w("PreviewErrors", prefix + name)
    }
}
