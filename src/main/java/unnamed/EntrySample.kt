package unnamed

/** ZipPageSource.loadPreview's name for one page's timings: the zip timing report's [PageSample]. */
typealias EntrySample = PageSample
