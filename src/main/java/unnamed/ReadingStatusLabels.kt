package unnamed

/**
 * The reading-status label of a book's progress and the splitting of a delimited list (tags,
 * authors), moved unchanged out of FloatMath's companion (FloatMath is out of the build) so that
 * the home shelf's assembly (ShelfLoaderWorker) can use them; FloatMath.formatReadingProgress
 * imports getReadingStatus from here.
 */
object ReadingStatusLabels {
    @JvmStatic
    fun getReadingStatus(progress: Float): String = when {
        progress >= 0.999f -> "读完"
        // Thresholds: 0.999 or more counts as finished and 0 or less as unread. NaN fails both
        // tests and falls to the in-progress label.
        progress <= 0.0f -> "未读"
        else -> "在读"
    }

    @JvmStatic
    fun splitDelimited(input: String): List<String> {
        return input.split(',', '，', ';', '；')
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .toMutableSet()
            .toList()
    }
}
