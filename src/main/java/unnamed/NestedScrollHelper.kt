/*
 * Lets a nested-scroll child pass pre-scroll and pre-fling velocities up to a parent and obtain a
 * coroutine scope. Both forwarding methods resolve the target the same way: the parent must be set
 * and attached, and then SrModelUtils.findEquivalentNode maps it to the node that receives the
 * call.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class NestedScrollHelper {
    @JvmField
    var scopeProvider: () -> CoroutineScope? = AnimationConfig(this, 22)

    @JvmField
    var parent: NestedScrollParent? = null
    @JvmField
    var scope: CoroutineScope? = null

    // Forwards to the attached parent; without one the result is zero.
    suspend fun preScroll(consumed: Velocity, available: Velocity): Velocity {
        val attachedParent = parent
        // A detached parent is treated like an absent one, so nothing is forwarded.
        val target = if (attachedParent != null && attachedParent.isAttached) {
            SrModelUtils.findEquivalentNode(attachedParent) as NestedScrollParent?
        } else {
            null
        }
        return if (target != null) {
            target.parentPreScroll(consumed, available)
        } else {
            Velocity(0L)
        }
    }

    suspend fun preFling(available: Velocity): Velocity {
        val attachedParent = parent
        // Uses the same lookup as preScroll: an absent or detached parent, or a lookup that yields
        // null, gives Velocity(0L).
        val target = if (attachedParent != null && attachedParent.isAttached) {
            SrModelUtils.findEquivalentNode(attachedParent) as NestedScrollParent?
        } else {
            null
        }
        return if (target != null) {
            target.parentPreFling(available)
        } else {
            Velocity(0L)
        }
    }

    fun getScope(): CoroutineScope? {
        // When the provider returns null, Assertions.fail is called with a hint about
        // Modifier.nestedScroll, and null is returned if that call comes back.
        return scopeProvider() ?: run {
            Assertions.fail("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
            null
        }
    }
}
