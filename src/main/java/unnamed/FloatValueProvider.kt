/*
 * Forwards each fling to the upstream handler with a callback capturing this provider and scope.
 */
package unnamed

class FloatValueProvider(
    val upstream: TargetedFlingHandler,
    val mapper: PageTarget,
) : FlingHandler {

    override suspend fun fling(scope: ScrollContext, velocity: Float): Float {
        return upstream.fling(scope, velocity, CapturedCallback(this, scope, 27))
    }
}
