/*
 * Times how long each document takes to open. begin starts a session keyed by document id, and
 * mark reports each stage once with milliseconds since begin and since the previous mark, then
 * passes the event to the sink. FirstPreview or Failed ends the session. Each session's state
 * changes under a lock on that session.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

class ReaderPerfSessions(
    private val nanoTime: () -> Long = System::nanoTime,
    private val sink: (OpenMetricEvent) -> Unit = { v ->
        println(
            "ReaderPerf OPEN doc=${v.documentId} stage=${v.stage} totalMs=${"%.1f".format(v.totalMs)} " +
                "deltaMs=${"%.1f".format(v.deltaMs)} ${v.detail}"
        )
    }
) {
    private val sessions = ConcurrentHashMap<String, Session>()

    private companion object {
        const val NANOS_PER_MS = 1_000_000.0
    }

    fun begin(documentId: String) {
        val now = nanoTime()
        // Calling begin again replaces any existing session, which resets both the timing and the
        // set of marked stages.
        sessions[documentId] = Session(startedAt = now, lastMarkAt = now)
    }

    fun abandon(documentId: String) {
        sessions.remove(documentId)
    }

    internal fun isActive(documentId: String): Boolean = sessions.containsKey(documentId)

    // Each stage is reported at most once per session; terminal stages end the session.
    fun mark(documentId: String, stage: MetricKind, detail: String = ""): OpenMetricEvent? {
        val session = sessions[documentId] ?: return null
        val event: OpenMetricEvent = synchronized(session) {
            // A stage that was already marked returns null without reporting.
            if (!session.marked.add(stage)) {
                return null
            }
            val now = nanoTime()
            // For example, with begin at 0 ns, a previous mark at 2,000,000 ns and now at
            // 5,000,000 ns, totalMs is 5.0 and deltaMs is 3.0.
            OpenMetricEvent(
                documentId = documentId,
                stage = stage,
                totalMs = (now - session.startedAt) / NANOS_PER_MS,
                deltaMs = (now - session.lastMarkAt) / NANOS_PER_MS,
                detail = detail
            ).also { session.lastMarkAt = now }
        }
        sink(event)
        if (stage == MetricKind.FirstPreview || stage == MetricKind.Failed) {
            // The two-argument remove drops only this session, so a newer session started by a
            // concurrent begin is kept.
            sessions.remove(documentId, session)
        }
        return event
    }

    private data class Session(
        val startedAt: Long,
        var lastMarkAt: Long,
        val marked: MutableSet<MetricKind> = mutableSetOf()
    )
}
