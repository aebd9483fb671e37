package unnamed

/** A request the Wi-Fi upload server refuses; handleRequest answers it with 400 and [message]. */
class RequestException(message: String) : Exception(message)
