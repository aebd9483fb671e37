/*
 * Walks the modifier node chain that starts after configType.head, looking for a
 * SemanticsModifierNode among nodes whose kindMask has bit 8. Both methods run the same search: a
 * forward scan along the chain and, inside each matching node, a depth-first descent through
 * DelegatingNode children. A lone matching child is followed directly, while several are pushed on
 * a Queue and drawn back through ComposeUtils2.peekLast. findFirstModifierNode accepts only an
 * enabled node and can return null; getSemanticsNode accepts any such node and wraps it in a
 * PointerHitPath.
 */
package unnamed;

/**
 * Copy of compose-ui internals (SemanticsNode(layoutNode, mergingEnabled) and the merging-semantics lookup over the modifier node chain),
 * moved unchanged out of the merged CursorColumns; the real library is used.
 */
public class SemanticsNodeKt {

    /**
     * A disabled SemanticsModifierNode is passed over and the walk goes on with the next pending
     * node, so null comes back only when no enabled one is reached.
     */
    public static final SemanticsModifierNode findFirstModifierNode(ConfigType configType) {
        BaseEventHandler node = (BaseEventHandler) configType.head.next;
        BaseEventHandler found = null;
        // When the first node's aggregateMask lacks bit 8, the whole scan is skipped and found
        // stays null.
        if ((node.aggregateMask & 8) != 0) {
            outer:
            for (; node != null; node = node.next) {
                if ((node.kindMask & 8) != 0) {
                    BaseEventHandler current = node;
                    Queue queue = null;
                    while (current != null) {
                        if (current instanceof SemanticsModifierNode) {
                            if (((SemanticsModifierNode) current).isEnabled()) {
                                found = current;
                                break outer;
                            }
                        } else if ((current.kindMask & 8) != 0 && current instanceof DelegatingNode) {
                            BaseEventHandler child = ((DelegatingNode) current).child;
                            // Example: with children A, B and C all carrying bit 8, A becomes
                            // current. On B the queue is created, A and B are queued and current
                            // is cleared. C is then queued, and current comes back from peekLast.
                            int count = 0;
                            for (; child != null; child = child.next) {
                                if ((child.kindMask & 8) != 0) {
                                    if (++count == 1) {
                                        current = child;
                                    } else {
                                        if (queue == null) {
                                            queue = new Queue(new BaseEventHandler[16]);
                                        }
                                        if (current != null) {
                                            queue.add(current);
                                            current = null;
                                        }
                                        queue.add(child);
                                    }
                                }
                            }
                            // A single matching child is visited directly without using the queue.
                            if (count == 1) {
                                continue;
                            }
                        }
                        // Reached after a non-matching node or a delegate with zero or several
                        // matching children; this chain node's walk ends once this gives null.
                        current = ComposeUtils2.peekLast(queue);
                    }
                }
                // Ends the chain scan as soon as a node's aggregateMask no longer has bit 8, so
                // later nodes aren't visited.
                if ((node.aggregateMask & 8) == 0) {
                    break;
                }
            }
        }
        return (SemanticsModifierNode) found;
    }

    /**
     * Same search as findFirstModifierNode, except that any SemanticsModifierNode matches, enabled
     * or not.
     */
    public static final PointerHitPath getSemanticsNode(ConfigType configType, boolean mergingEnabled) {
        BaseEventHandler node = (BaseEventHandler) configType.head.next;
        BaseEventHandler found = null;
        if ((node.aggregateMask & 8) != 0) {
            outer:
            for (; node != null; node = node.next) {
                if ((node.kindMask & 8) != 0) {
                    BaseEventHandler current = node;
                    Queue queue = null;
                    while (current != null) {
                        if (current instanceof SemanticsModifierNode) {
                            found = current;
                            break outer;
                        }
                        if ((current.kindMask & 8) != 0 && current instanceof DelegatingNode) {
                            BaseEventHandler child = ((DelegatingNode) current).child;
                            int count = 0;
                            for (; child != null; child = child.next) {
                                if ((child.kindMask & 8) != 0) {
                                    if (++count == 1) {
                                        current = child;
                                    } else {
                                        if (queue == null) {
                                            queue = new Queue(new BaseEventHandler[16]);
                                        }
                                        if (current != null) {
                                            queue.add(current);
                                            current = null;
                                        }
                                        queue.add(child);
                                    }
                                }
                            }
                            // A single matching child is visited directly without using the queue.
                            if (count == 1) {
                                continue;
                            }
                        }
                        current = ComposeUtils2.peekLast(queue);
                    }
                }
                if ((node.aggregateMask & 8) == 0) {
                    break;
                }
            }
        }
        // getClass() throws NullPointerException on a null found, and likewise on a null config
        // below, so a path is only built with both present.
        found.getClass();
        // The path holds the found node's own node field, not the modifier node itself.
        BaseEventHandler semanticsNode = ((BaseEventHandler) (SemanticsModifierNode) found).node;
        SemanticsConfiguration config = configType.getCollapsedSemantics();
        config.getClass();
        return new PointerHitPath(semanticsNode, mergingEnabled, configType, config);
    }
}
