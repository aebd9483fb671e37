package unnamed.statics

import unnamed.stringHelperLog

// Kotlin callers' objects for merged static holders (see KotlinCallers_utils.kt), as the Wi-Fi
// upload server's files use them.

object ErrorLog {
    /** Logs prefix + message as a warning under tag (as StringHelper.log). */
    fun log(prefix: String?, message: String?, tag: String?) = stringHelperLog(prefix, message, tag)
}
