package unnamed

import java.util.Locale

/** The figures of the zip timing report ([PageTimingReport]) and of its copied text (CapturedAction). */
object MetricFormat {
    /** MB/s of [bytes] read in [ms]; 0.0 when either is not above 0 (nothing measured). */
    @JvmStatic
    fun throughput(bytes: Long, ms: Long): Double =
        if (bytes <= 0L || ms <= 0L) 0.0 else bytes / (1024.0 * 1024.0) / (ms / 1000.0)

    /** Milliseconds with one decimal (12.25 gives "12.3"). */
    @JvmStatic
    fun formatMs(ms: Double): String = String.format(Locale.ROOT, "%.1f", ms)

    /** MB or MB/s with one decimal (3.0 gives "3.0"). */
    @JvmStatic
    fun formatRate(rate: Double): String = String.format(Locale.ROOT, "%.1f", rate)

    /** CapturedAction's name for [formatMs]. */
    @JvmStatic
    fun formatMillis(ms: Double): String = formatMs(ms)
}
