package unnamed

// adapter: gw2 (shrunk holder of outlined throws) members h, r -> the throws they stand for

object gw2 {
    /** RuntimeException(message) (AutoScrollHelper's "Cannot compute scroll delta before calling start()"). */
    @JvmStatic fun h(message: String?): Nothing = throw RuntimeException(message)

    /** IllegalArgumentException() of core Preconditions.checkArgumentNonnegative (TextViewCompat baseline setters). */
    @JvmStatic fun r(): Nothing = throw IllegalArgumentException()
}
