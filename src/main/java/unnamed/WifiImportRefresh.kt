package unnamed

import androidx.compose.runtime.MutableState
import com.brabenia.reader.app.MainActivity

/*
 * The names BookshelfRefresher's kind 2 (the shelf's rescan after a Wi-Fi upload, renderApp's
 * piece W) reads the shelf's scan flag and reports a failure under: MainActivity's flag reader and
 * setter, ExceptionReporter.recordException.
 */

@Suppress("UNCHECKED_CAST")
fun MainActivity.Companion.isShelfScanning(scanning: MutableState<Boolean>): Boolean = readFlag(scanning as AnyMutableState)

@Suppress("UNCHECKED_CAST")
fun MainActivity.Companion.setShelfScanning(scanning: MutableState<Boolean>, value: Boolean) = setFlag(scanning as AnyMutableState, value)

fun ExceptionReporter.failSafeSuspend(where: String, e: Throwable) = recordException(where, e)
