package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/**
 * The default-network callback MainActivity registers once per process: every change of the
 * default network reads the network state again into [NetworkGate] (the same snapshot
 * MainActivity takes at start).
 */
class NetworkStateCallback(private val manager: ConnectivityManager, private val kind: Byte) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        NetworkGate.updateNetworkState(manager)
    }

    override fun onLost(network: Network) {
        NetworkGate.updateNetworkState(manager)
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        NetworkGate.updateNetworkState(manager)
    }
}
