package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource as InteractionSink
import androidx.compose.foundation.interaction.PressInteraction.Cancel as PressEnd
import android.content.Context
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.delay

class TimedModeCoroutine(
    private val target: Any?,
    private val value: Long,
    private val extra: Any?,
    private val kind: Byte,
) {
    /**
     * kind picks the action, and target and extra must have the matching types, or the cast
     * throws.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun run(): Any? = when (kind.toInt()) {
        0 -> pressAfterDelay(target as PressNode, extra as InteractionSink)
        1 -> openOpdsSource(target as Context, extra as String?)
        else -> replacePress(target as MutableState<PressStart?>, extra as InteractionSink?)
    }

    private suspend fun pressAfterDelay(owner: PressNode, sink: InteractionSink): Any {
        val self = owner.node
        // Ancestor traversal needs an attached node.
        if (!self.isAttached) {
            throw IllegalStateException("visitAncestors called on an unattached node")
        }
        var current: ChainNode? = self.parent
        var layoutNode: LayoutTreeNode? = requireLayoutTreeNode(owner)
        var inScrollContainer = false
        // 沿祖先节点查找已启用的滚动容器
        search@ while (layoutNode != null) {
            // A layout node is scanned only when some node in it carries bit 0x40000. Otherwise
            // the search jumps to its parent.
            if ((layoutNode.nodes.head as ChainNode).aggregateChildKindSet and 0x40000 != 0) {
                while (current != null) {
                    if (current.kindSet and 0x40000 != 0) {
                        var node: ChainNode? = current
                        var stack: NodeStack? = null
                        while (node != null) {
                            if (node is KeyedChainNode) {
                                val keepGoing = if (ScrollContainerNode.TRAVERSE_KEY !== node.traverseKey()) {
                                    true
                                } else {
                                    // An enabled scroll container stops the whole search. Disabled
                                    // ones are passed over.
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
                                if (matches == 1) continue
                            }
                            node = popNode(stack)
                        }
                    }
                    current = current.parent
                }
            }
            layoutNode = layoutNode.parentNode()
            // The parent layout node is scanned from its tail upward.
            current = layoutNode?.nodes?.tail as ChainNode?
        }

        // 不在滚动容器内时，再看宿主 View 是否位于需要延迟按下状态的 ViewGroup 中
        var delayPress = inScrollContainer
        // The host view's ViewGroup chain is checked only when no enabled scroll container was
        // found.
        if (!inScrollContainer) {
            var parent = requireHostView(owner).parent
            while (parent is ViewGroup) {
                if (parent.shouldDelayChildPressedState()) {
                    delayPress = true
                    break
                }
                parent = parent.parent
            }
        }
        if (delayPress) {
            delay(pressDelayMillis)
        }
        // The press is created after any delay, so a delayed press starts late.
        val press = PressStart(value)
        sink.emit(press)
        owner.pressInteraction = press
        return Unit
    }

    private suspend fun openOpdsSource(context: Context, title: String?): Any? {
        val dao = AppDatabase.getInstance(context).opdsSourceDao()
        // value is the OPDS source id. A missing row or unparsable config throws.
        val source = dao.getById(value)
            ?: throw IllegalStateException("OPDS \u5e93\u5df2\u79fb\u9664")
        val config = parseOpdsConfig(source.configJson)
            ?: throw IllegalStateException("OPDS \u5e93\u914d\u7f6e\u635f\u574f")
        val auth = loadOpdsAuth(context, value)
        val refreshed = OpdsRepository.refreshConfig(value, config, auth)
        val session = OpdsRepository.sessionFor(refreshed, auth)
        // A null title falls back to the refreshed config's name.
        return session.copy(title = title ?: refreshed.name).build()
    }

    private suspend fun replacePress(state: MutableState<PressStart?>, sink: InteractionSink?): Any {
        val previous = state.value
        // Any earlier press is ended before a new one starts, so the sink never sees two starts
        // without an end. A null sink still updates the state.
        if (previous != null) {
            val end = PressEnd(previous)
            sink?.emit(end)
            state.value = null
        }
        val press = PressStart(value)
        sink?.emit(press)
        state.value = press
        return Unit
    }
}
