package unnamed

/** Build-time switches of the reader. */
object Config {
    object DebugFlags {
        /**
         * Zip pages read whole through the app's own reader (ZipFiles.readZipEntry) instead of the
         * entry stream; off (guess: a debug switch, as its group says).
         */
        const val ZIP_SAMPLE = false
    }
}
