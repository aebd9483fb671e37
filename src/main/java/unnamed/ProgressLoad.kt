/*
 * Waits for a stable job, then collects its progress through one of two collectors chosen by kind.
 * It reports the initial position and value, awaits a matching condition, and finally calls onTrue
 * or onFalse.
 */
package unnamed

import kotlin.jvm.internal.Ref.FloatRef

suspend fun loadProgress(
    kind: Int,
    scope: TimeoutDensity,
    onProgress: (DimensionValue) -> Unit,
    onTick: (JobHandle, Float) -> Unit,
    onTrue: () -> Unit,
    onFalse: () -> Unit,
) {
    // The awaited value must be a JobHandle, or the cast throws.
    val job = AwaitUtils.awaitStableDefault(scope, 2) as JobHandle
    val flow = FloatRef()
    // Kind 0 uses the primary collector and any other kind uses the Alt variant. Each collector is
    // given flow through a FloatUpdater.
    val handle =
        (if (kind == 0) {
            CoroutineFlowMerger.collectProgress(
                scope,
                job.handleId,
                job.count,
                FloatUpdater(flow, 0),
            )
        } else {
            CoroutineFlowMerger.collectProgressAlt(
                scope,
                job.handleId,
                job.count,
                FloatUpdater(flow, 1),
            )
        }) as JobHandle? ?: return
    onProgress(DimensionValue(handle.position))
    // onTick receives the float held in flow at this point, after collection returned.
    onTick(handle, flow.element)
    // The condition watches the new handle's id, not the first job's id, and ProgressTick or
    // ProgressStep wraps onTick for the matching path.
    val done =
        if (kind == 0) {
            CoroutineFlowMerger.awaitCondition(
                scope,
                handle.handleId,
                ProgressTick(onTick, 11),
            )
        } else {
            CoroutineFlowMerger.awaitConditionAlt(
                scope,
                handle.handleId,
                ProgressStep(onTick, 0),
            )
        }

    // The awaited result must be a Boolean, or the cast throws.
    if (done as Boolean) onTrue() else onFalse()
}
