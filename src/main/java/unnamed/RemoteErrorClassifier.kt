/*
 * Turns a failure from a remote-library operation into a ReaderException with a kind and a
 * message. classifyError flattens the cause and suppressed chain, keeps the kind of a
 * ReaderException found in it, maps the first SMBApiException by its NT status, and otherwise
 * separates timeouts from unreachable servers; toErrorState adds the text for that kind.
 */
package unnamed

import unnamed.SmbNtStatus as NtStatus
import com.hierynomus.mssmb2.SMBApiException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.TimeoutException
import unnamed.AuthFailedError as AuthFailed
import unnamed.NetworkErrorKind as Unreachable
import unnamed.ReaderException
import unnamed.RemoteFileMissing.INSTANCE as NotFound
import unnamed.TimeoutError as Timeout

/**
 * The remote-library error classification, moved unchanged out of the merged BangumiSubjectApi.kt
 * (which doesn't compile yet); its callers reach it as BangumiSubjectApi.toErrorState/classifyError
 * by an import alias.
 */
class RemoteErrorClassifier {
    companion object {
        @JvmStatic
        fun toErrorState(prefix: String, e: Throwable): ReaderException {
            // A ReaderException in the chain keeps its own kind, which only the fallback text
            // below covers.
            val kind = classifyError(e)
            val base =
                when (kind) {
                    AuthFailed -> "认证失败（检查用户名/密码/共享权限）"
                    Timeout -> "连接超时"
                    Unreachable -> "无法连接服务器"
                    NotFound -> "远端文件不存在（可能已被移动或删除）"
                    else -> "远程库错误"
                }
            // A throwable without a message is named by its class, e.g. a bare
            // SocketTimeoutException gives SocketTimeoutException.
            val reason = e.message ?: e.javaClass.simpleName
            val msg = if (prefix.isBlank()) reason else "$prefix：$reason"
            // The detail (prefix and reason together) is cut to its first 140 characters; it is
            // left out only when both prefix and reason are blank.
            return ReaderException(kind, if (msg.isBlank()) base else "$base（${msg.take(140)}）", e)
        }

        @JvmStatic
        fun classifyError(e: Throwable): RemoteErrorKind {
            val chain = flattenCauses(e)
            (chain.filterIsInstance<ReaderException>().firstOrNull())?.let { return it.error }
            val smb = chain.filterIsInstance<SMBApiException>().firstOrNull()
            if (smb != null) {
                // A STATUS_SHARING_VIOLATION counts as not found, and any unlisted status as
                // unreachable.
                return when (smb.status) {
                    NtStatus.STATUS_LOGON_FAILURE, NtStatus.STATUS_BAD_NETWORK_NAME,
                    NtStatus.STATUS_ACCOUNT_DISABLED, NtStatus.STATUS_ACCOUNT_LOCKED_OUT,
                    NtStatus.STATUS_ACCOUNT_RESTRICTION, NtStatus.STATUS_ACCESS_DENIED,
                    NtStatus.STATUS_PERMISSION_DENIED -> AuthFailed
                    NtStatus.STATUS_SHARING_VIOLATION,
                    NtStatus.STATUS_OBJECT_NAME_NOT_FOUND -> NotFound
                    NtStatus.STATUS_IO_TIMEOUT -> Timeout
                    else -> Unreachable
                }
            }
            // Timeouts are checked first, so a chain holding both a ConnectException and a
            // SocketTimeoutException reports a timeout.
            if (chain.any { it is SocketTimeoutException || it is TimeoutException }) return Timeout
            if (chain.any { it is UnknownHostException || it is ConnectException }) return Unreachable
            if (chain.any { it is SocketException || it is IOException }) return Unreachable
            return Unreachable
        }

        /**
         * Collects the throwable, its causes and suppressed exceptions breadth-first,
         * each instance once, at most 32 entries.
         */
        @JvmStatic
        fun flattenCauses(e: Throwable): ArrayList<Throwable> {
            val out = ArrayList<Throwable>(6)
            // Identity decides repeats, so a cause cycle ends and equal but distinct throwables
            // are each kept.
            val seen = Collections.newSetFromMap(IdentityHashMap<Throwable, Boolean>())
            val queue = ArrayDeque<Throwable>()
            queue.addLast(e)
            while (queue.isNotEmpty() && out.size < 32) {
                val item = queue.removeFirst()
                // A throwable queued twice, as cause and as suppressed, is added once.
                if (!seen.add(item)) continue
                out.add(item)
                item.cause?.let { queue.addLast(it) }
                for (s in item.suppressed) queue.addLast(s)
            }
            return out
        }
    }
}
