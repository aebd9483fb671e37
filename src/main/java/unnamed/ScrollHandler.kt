package unnamed

/**
 * Runnable work items of the application, told apart by kind. Kind 15 is the startup work that
 * ComicReaderApp runs on its own thread once the licence state and the contexts are in place;
 * target is the application.
 */
class ScrollHandler(private val target: Any, private val kind: Byte) : Runnable {
    override fun run() {
        when (kind.toInt()) {
            15 -> {
                // Startup work. Seeding the bundled online sources (OnlineBuiltin.ensureSeeded,
                // which nothing else starts) joins here when OnlineBuiltin is in the build.
            }
        }
    }
}
