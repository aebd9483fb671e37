package unnamed

/** The downscale filter in force for the book being read; the reader sets it from its settings. */
object DownscaleSettings {
    @Volatile
    private var mode: DownscaleFilter = DownscaleFilter.AUTO

    fun setMode(mode: DownscaleFilter) {
        this.mode = mode
    }

    fun effectiveMode(): DownscaleFilter = mode
}
