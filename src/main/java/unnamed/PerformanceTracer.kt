package unnamed

import unnamed.MetricKind as PerfStage

/** What a mark reports: the stage's timing, or null when no session is open or the stage was marked already. */
typealias InitialDelayMillis = OpenMetricEvent?

/**
 * One shared tracker, so calls with the same id anywhere reach the same session.
 */
object PerformanceTracer {
    private val tracker = ReaderPerfSessions()

    fun begin(id: String) = tracker.begin(id)

    fun mark(id: String, stage: PerfStage, detail: String = ""): InitialDelayMillis =
        tracker.mark(id, stage, detail)

    fun abandon(id: String) = tracker.abandon(id)
}
