@file:JvmName("FlowCollectorRunner")
@file:JvmMultifileClass
package unnamed

// FlowCollectorRunner: a shrunk static holder; this part holds kotlin-stdlib's ExceptionsKt member.

/** Throwable.stackTraceToString(). */
@JvmName("stackTraceOf")
fun flowCollectorRunnerStackTraceOf(throwable: Throwable): String = throwable.stackTraceToString()
