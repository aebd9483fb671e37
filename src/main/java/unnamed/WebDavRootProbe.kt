@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import unnamed.WebDavLibrary as WebDavSession

/*
 * The WebDAV form's connection test. testWebDavConnection is moved unchanged out of
 * ReaderTaskCoroutine.kt (out of the build) but for the lines naming the session's listing
 * (WebDavLibrary.lookup), RemoteLibraries.flattenRemote (toRemoteException), the config's address
 * (BasicAuth.url) and the password its second parameter is (null for none).
 */

/** ReaderSuspendTask kind 24's `WebDavClient.listRoot(config, password, continuation)`: [testWebDavConnection]. */
object WebDavRootProbe {
    /**
     * Runs the test with the caller's own continuation: the raw result (the count of root entries
     * or the failure) when it ends at once, else COROUTINE_SUSPENDED and the boxed Result later.
     */
    @JvmStatic
    fun listRoot(config: WebDavConfig, password: String?, completion: Continuation<Any?>): Any? {
        val block: suspend () -> Any? = { testWebDavConnection(config, password) }
        val result = block.startCoroutineUninterceptedOrReturn(completion)
        return if (result === COROUTINE_SUSPENDED) result else (result as Result<*>).value
    }
}

internal suspend fun testWebDavConnection(config: WebDavConfig, path: String?): Result<Int> {
    var session: WebDavSession? = null
    return try {
        session = WebDavSession(config, path)
        Result.success(session.lookup("").size)
    } catch (t: Throwable) {
        // Cancellation is rethrown rather than turned into a failed Result, so a cancelled test is
        // not reported as a connection error.
        if (t is CancellationException) throw t
        val error = with(RemoteLibraries) { t.toRemoteException() }
        ErrorReporter.report("WEBDAV", "测试连接", config.url, error)
        Result.failure(error)
    } finally {
        // Closing failures are ignored so they do not hide the test result.
        try {
            session?.close()
        } catch (ignored: Throwable) {
        }
    }
}
