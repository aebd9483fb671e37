/*
 * Asks the nearest bring-into-view parent to scroll an attached node's bounds into view,
 * suspending while that parent works.
 */
package unnamed

import kotlin.coroutines.Continuation

        fun emitIfActive(
            node: ModifierNode, boundsProvider: BoundsProvider, continuation: Continuation<Any?>,
        ): Any? {
            if ((node as ModifierNodeImpl).node.isAttached) {
                val coordinates = NodeCoordinates.requireCoordinates(node)
                val parent: BringIntoViewParent?
                if (!(node as ModifierNodeImpl).node.isAttached) {
                    parent = null
                } else {
                    // With no ancestor under the traversal key, a DefaultBringIntoViewParent built
                    // from the node is used instead.
                    val found = Shared.findAncestor(node, BringIntoViewKeys.traversalKey) as BringIntoViewParent?
                    parent = found ?: DefaultBringIntoViewParent(node)
                }
                if (parent != null) {
                    val result = parent.bringChildIntoView(
                        coordinates,
                        BoundsLambda(boundsProvider, coordinates, 17.toByte()),
                        continuation,
                    )
                    // COROUTINE_SUSPENDED is passed up as it is so the caller suspends; any other
                    // result, or a detached node, ends with UnitHolder.INSTANCE.
                    if (result === CoroutineSingletons.COROUTINE_SUSPENDED) return result
                }
            }
            return UnitHolder.INSTANCE
        }
