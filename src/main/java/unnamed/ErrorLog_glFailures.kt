@file:JvmName("ErrorLog")
@file:JvmMultifileClass
package unnamed

import android.util.Log

// ErrorLog part.

/** Logs a GL failure (a shader that did not compile, a program that did not link). */
@JvmName("report")
fun errorLogReport(message: String) {
    Log.e("ReaderPerf", message)
}
