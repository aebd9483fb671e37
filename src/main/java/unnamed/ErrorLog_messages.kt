@file:JvmName("ErrorLog")
@file:JvmMultifileClass
package unnamed

import android.util.Log

// ErrorLog part: the shrunk build's merged statics for messages and failure logs.

/** [name] with [suffix] appended (a temporary file's name). */
@JvmName("appendSuffix")
fun errorLogAppendSuffix(name: String, suffix: String): String = name + suffix

@JvmName("concat")
fun errorLogConcat(first: String?, second: String?): String = first + second

/** Logs a failure under [tag]: [prefix] followed by the exception's [message]. */
@JvmName("log")
fun errorLogLog(prefix: String, message: String?, tag: String) {
    Log.w(tag, prefix + message)
}
