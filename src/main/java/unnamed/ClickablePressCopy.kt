/*
 * Decides whether a press should wait before it is emitted, then emits it, and replaces a press
 * held in a state by cancelling the old one first. pressAfterDelay walks the owner node's
 * ancestors, across layout nodes, for a keyed node carrying ScrollContainerNode.TRAVERSE_KEY and
 * stops at the first enabled one. If none is found, it asks the host view's ViewGroup parents
 * whether they delay their children's pressed state. When either check succeeds it waits
 * pressDelayMillis, then emits PressStart(value) and stores it in owner.pressInteraction.
 * replacePress emits a Cancel for the press held in the state before it emits and stores the new
 * one.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import android.content.Context
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// copy of compose-foundation internals (foundation 1.7.6 Clickable.kt): the press coroutine of AbstractClickableNode
// (delayPressInteraction: hasScrollableContainer via the ScrollableContainerNode traverse key, then
// isComposeRootInScrollableContainer over the host view's ViewGroups; delay TapIndicationDelay; emit Press), and
// (guess) the press replacement that cancels the held press before emitting a new one. Kinds 0 and 2 of the merged
// coroutine TimedModeCoroutine, moved unchanged out of TimedModeCoroutine.kt. Stays out of the build.

// run() branches (kind 0 and the else branch):
        0 -> pressAfterDelay(target as PressNode, extra as MutableInteractionSource)
        else -> replacePress(target as MutableState<PressStart?>, extra as MutableInteractionSource?)

    private suspend fun pressAfterDelay(owner: PressNode, sink: MutableInteractionSource): Any {
        val self = owner.node
        // Precondition: the node must be attached; an unattached node throws before any walk
        // starts.
        if (!self.isAttached) {
            throw IllegalStateException("visitAncestors called on an unattached node")
        }
        // The walk starts at the node's parent in its own layout node's chain, not at the node
        // itself.
        var current: ChainNode? = self.parent
        var layoutNode: LayoutTreeNode? = requireLayoutTreeNode(owner)
        var inScrollContainer = false
        // 沿祖先节点查找已启用的滚动容器
        search@ while (layoutNode != null) {
            // A layout node whose head lacks bit 0x40000 in its aggregate child kind set is
            // skipped whole, because no node in its chain carries that bit.
            if ((layoutNode.nodes.head as ChainNode).aggregateChildKindSet and 0x40000 != 0) {
                while (current != null) {
                    if (current.kindSet and 0x40000 != 0) {
                        var node: ChainNode? = current
                        var stack: NodeStack? = null
                        while (node != null) {
                            if (node is KeyedChainNode) {
                                // Nodes with any other key keep the walk going. A matching node
                                // ORs its enabled flag in, so the first enabled container ends the
                                // whole search through break@search, while a disabled one lets it
                                // continue.
                                val keepGoing = if (ScrollContainerNode.TRAVERSE_KEY !== node.traverseKey()) {
                                    true
                                } else {
                                    inScrollContainer = inScrollContainer || (node as ScrollContainerNode).enabled
                                    !inScrollContainer
                                }
                                if (!keepGoing) break@search
                            } else if (node.kindSet and 0x40000 != 0 && node is DelegatingChainNode) {
                                var delegate = node.delegate
                                var matches = 0
                                while (delegate != null) {
                                    if (delegate.kindSet and 0x40000 != 0) {
                                        matches++
                                        if (matches == 1) {
                                            node = delegate
                                        } else {
                                            // The stack is created only when a second matching
                                            // delegate appears, with room for 16 entries.
                                            if (stack == null) stack = NodeStack(arrayOfNulls<ChainNode>(16))
                                            if (node != null) {
                                                stack.add(node)
                                                node = null
                                            }
                                            stack.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                // With exactly one match, the loop re-examines that delegate
                                // directly instead of popping the stack.
                                if (matches == 1) continue
                            }
                            node = popNode(stack)
                        }
                    }
                    current = current.parent
                }
            }
            // The walk moves up to the parent layout node and resumes at its chain's tail,
            // climbing toward the head through parent links.
            layoutNode = layoutNode.parentNode()
            current = layoutNode?.nodes?.tail as ChainNode?
        }

        // 不在滚动容器内时，再看宿主 View 是否位于需要延迟按下状态的 ViewGroup 中
        var delayPress = inScrollContainer
        if (!inScrollContainer) {
            var parent = requireHostView(owner).parent
            // The walk ends at the first parent that is not a ViewGroup, or at the first ViewGroup
            // that asks for the delay.
            while (parent is ViewGroup) {
                if (parent.shouldDelayChildPressedState()) {
                    delayPress = true
                    break
                }
                parent = parent.parent
            }
        }
        if (delayPress) {
            // The delay is cancellable, so a coroutine cancelled while waiting emits no press and
            // stores none.
            delay(pressDelayMillis)
        }
        val press = PressStart(value)
        sink.emit(press)
        // The press is stored only after emit returns.
        owner.pressInteraction = press
        return Unit
    }

    private suspend fun replacePress(state: MutableState<PressStart?>, sink: MutableInteractionSource?): Any {
        val previous = state.value
        // Cancelling first means the source never sees two presses held at once from this state.
        if (previous != null) {
            val end = PressInteraction.Cancel(previous)
            // With a null sink nothing is emitted, but the state is still cleared and then set.
            sink?.emit(end)
            state.value = null
        }
        val press = PressStart(value)
        sink?.emit(press)
        state.value = press
        return Unit
    }
