package unnamed

import java.io.IOException

/**
 * Thrown by [NetworkGate] when the network may not be used: on a mobile network with mobile data
 * off, when the user declined (or on the main thread, where the gate can't ask).
 */
class NetworkUnavailableException : IOException("移动网络已阻止")
