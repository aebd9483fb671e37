/*
 * Gates network use behind a one-time confirmation whenever a network is active but is neither
 * Wi-Fi nor Ethernet. updateNetworkState feeds the Compose flags from ConnectivityManager;
 * ensureNetwork and requireNetwork ask awaitNetworkProbe, which hands out one shared deferred per
 * probe and bumps probeSeqState; completeProbe later resolves that deferred for every waiter. A
 * success sets bypassed until Wi-Fi or Ethernet comes back, and a failure starts a 15-second
 * window in which probes fail at once.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking

/**
 * 网络就绪判定工具：
 * 1. 有活动网络且不是 WIFI/以太网时，需要先等待一次确认；
 * 2. 确认结果由 completeProbe 回传，失败后 15 秒内直接判定为不可用；
 * 3. 确认成功后会记住“已放行”，直到再次连上 WIFI/以太网。
 */
object NetworkGate {

    var initialized = false
    // The settings store MainActivity hands over at start ("use_cellular_network" seeds [blocked])
    var settings: AppSettings? = null
    val blocked = mutableStateOf(false)
    val hasTransport = mutableStateOf(true)
    val hasActiveNetwork = mutableStateOf(true)
    val bypassed = mutableStateOf(false)
    /**
     * Holds the current probe's sequence number while a probe is pending, and 0 once completeProbe
     * settles it.
     */
    val probeSeqState = mutableLongStateOf(0L)

    private var probeSeq: Long = 0L
    private var pendingProbe: CompletableDeferred<Boolean>? = null
    private var lastFailureMillis: Long = 0L
    var probeJob: Job? = null
    private const val PROBE_COOLDOWN_MS = 15_000L

    /**
     * Blocking variant for callers outside coroutines: on the main looper it throws instead of
     * blocking, otherwise it holds the calling thread in runBlocking until the probe completes.
     */
    @JvmStatic
    @Throws(NetworkUnavailableException::class)
    fun requireNetwork() {
        if (!isNetworkUsable()) {
            return
        }
        if (bypassed.value) {
            return
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw NetworkUnavailableException()
        }
        val ready = runBlocking { awaitNetworkProbe() }
        if (!ready) {
            throw NetworkUnavailableException()
        }
    }

    fun isNetworkUsable(): Boolean {
        // True only when not blocked, some network is active, and that network is not Wi-Fi or
        // Ethernet, which is exactly when a probe is required.
        return !blocked.value && hasActiveNetwork.value && !hasTransport.value
    }

    fun updateNetworkState(manager: ConnectivityManager) {
        val network = manager.activeNetwork
        val capabilities = network?.let { manager.getNetworkCapabilities(it) }
        // WIFI 或以太网无需确认，并清除之前的放行状态
        val networkUsable = capabilities != null && (
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                )
        if (networkUsable) {
            bypassed.value = false
        }
        hasActiveNetwork.value = network != null
        hasTransport.value = networkUsable
    }

    suspend fun ensureNetwork() {
        if (!isNetworkUsable()) return
        if (bypassed.value) return
        if (awaitNetworkProbe()) return
        throw NetworkUnavailableException()
    }

    suspend fun awaitNetworkProbe(): Boolean {
        if (!isNetworkUsable()) return true
        if (bypassed.value) return true
        val now = System.currentTimeMillis()
        // A negative elapsed time falls outside 0 until 15,000 and does not count as cooldown; a
        // failure at t fails calls up to t+14,999 ms, and a probe may start at t+15,000.
        if (lastFailureMillis > 0 && now - lastFailureMillis in 0 until PROBE_COOLDOWN_MS) {
            return false
        }
        // The checks repeat under the lock so that concurrent callers either share the existing
        // pendingProbe or exactly one of them creates it.
        val deferred = synchronized(this) {
            if (bypassed.value) return true
            if (lastFailureMillis > 0 &&
                System.currentTimeMillis() - lastFailureMillis in 0 until PROBE_COOLDOWN_MS
            ) {
                return false
            }
            pendingProbe ?: CompletableDeferred<Boolean>().also {
                pendingProbe = it
                probeSeq += 1
                probeSeqState.longValue = probeSeq
            }
        }
        return deferred.await()
    }

    fun completeProbe(success: Boolean) {
        val pending = synchronized(this) {
            val target = pendingProbe
            pendingProbe = null
            if (target != null) {
                probeSeqState.longValue = 0L
                if (success) {
                    bypassed.value = true
                } else {
                    lastFailureMillis = System.currentTimeMillis()
                }
            }
            target
        } ?: return
        // Completed outside the lock; a call with no pending probe changes nothing.
        pending.complete(success)
    }
}
