package unnamed

/**
 * 打开文档时某一阶段的计时事件。
 */
data class OpenMetricEvent(
    val documentId: String,
    val stage: MetricKind,
    val totalMs: Double,
    val deltaMs: Double,
    val detail: String,
)
