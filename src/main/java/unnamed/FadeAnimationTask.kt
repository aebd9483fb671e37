/*
 * Drives animatable toward 1 or 0. With reveal set, it jumps straight to the target. Otherwise,
 * showing animates to 1 using FlagFactory.createSpec(240), and hiding snaps to 0.
 */
package unnamed

import unnamed.FloatAnimatable as AnimatableValueState
import unnamed.statics.FlagFactory
internal class FadeAnimationTask(
    private val reveal: Boolean,
    private val animatable: AnimatableValueState,
    private val visible: Boolean
) {

    suspend fun run() {
        if (reveal) {
            animatable.snapTo(if (visible) 1f else 0f)
        } else if (visible) {
            val spec = FlagFactory.createSpec(240)
            animatable.animateTo(1.0f, spec)
        } else {
            animatable.snapTo(0.0f)
        }
    }
}
