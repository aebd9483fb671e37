@file:JvmName("ComposeSetter")
@file:JvmMultifileClass
package unnamed

// ComposeSetter part: the zip timing report's number formats (TimingSummaryItem), the
// app's own, as MetricFormat formats the report's copied text.

/** MB or MB/s with one decimal: MetricFormat.formatRate. */
@JvmName("formatDecimal")
fun composeSetterFormatDecimal(value: Double): String = MetricFormat.formatRate(value)

/** Milliseconds with one decimal: MetricFormat.formatMs. */
@JvmName("formatFixed")
fun composeSetterFormatFixed(ms: Double): String = MetricFormat.formatMs(ms)
