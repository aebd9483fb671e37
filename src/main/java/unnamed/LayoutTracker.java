/*
 * Tracks node work for a PointerConverter owner in four typed queues. It adds an update task to
 * the owner's pendingTasks only while scheduled is false. The static helper walks an attached node
 * tree depth first on an explicit stack, scanning only nodes flagged with bit 32. It collects the
 * ElementNode entries that wrap a PaddingModifier keyed by the given config.
 */
package unnamed;

import java.util.HashSet;

public final class LayoutTracker {
    /**
     * The first scheduleUpdate call sets this, and while it is true later calls queue nothing.
     */
    public boolean scheduled;
    public final PointerConverter owner;
    public final Queue layoutNodes;
    public final Queue drawNodes;
    public final Queue pointerNodes;
    public final Queue semanticsNodes;

    public LayoutTracker(PointerConverter owner) {
        this.owner = owner;
        this.layoutNodes = new Queue(new ElementNode[16]);
        this.drawNodes = new Queue(new ConfigWrapper[16]);
        this.pointerNodes = new Queue(new ConfigType[16]);
        this.semanticsNodes = new Queue(new ConfigWrapper[16]);
    }

    public static void collectMatchingSubtree(BaseEventHandler start, ConfigWrapper config, HashSet set) {
        // The walk starts from the node held in start.node. That node must be attached, or the
        // method fails through throwIllegalState.
        BaseEventHandler root = start.node;
        if (!root.isAttached) {
            PageTurnUtils.throwIllegalState("visitSubtreeIf called on an unattached node");
            throw null;
        }
        Queue queue = new Queue(new BaseEventHandler[16]);
        BaseEventHandler parent = root.child;
        // Without a child link, the root's children are collected instead. Later pops take the
        // last entry, which makes the walk depth first.
        if (parent == null) {
            ComposeUtils2.collectChildren(queue, root);
        } else {
            queue.add(parent);
        }
        outer:
        while (queue.isNotEmpty()) {
            BaseEventHandler current = (BaseEventHandler) queue.removeAt(queue.size - 1);
            // A node whose childKindMask lacks bit 32 skips the scan and only has its children
            // pushed.
            if ((current.childKindMask & 32) != 0) {
                // Scans current and each node reached through child links, examining only those
                // whose kindMask has bit 32.
                for (BaseEventHandler ancestor = current; ancestor != null; ancestor = ancestor.child) {
                    if ((ancestor.kindMask & 32) != 0) {
                        Queue pending = null;
                        BaseEventHandler cursor = ancestor;
                        while (cursor != null) {
                            if (cursor instanceof KeyedNode) {
                                KeyedNode handler = (KeyedNode) cursor;
                                if (handler instanceof ElementNode) {
                                    ElementNode elementNode = (ElementNode) handler;
                                    // A node is added only if it is an ElementNode that wraps a
                                    // PaddingModifier and whose keys include config. The HashSet
                                    // drops repeats.
                                    if (elementNode.element instanceof PaddingModifier && elementNode.keys.contains(config)) {
                                        set.add(handler);
                                    }
                                }
                                // A match on this node stops the descent into its children
                                if (handler.getKeys().containsKey(config)) {
                                    // Continuing the outer loop also drops the rest of current's
                                    // link chain and any pending delegates.
                                    continue outer;
                                }
                            } else if ((cursor.kindMask & 32) != 0 && cursor instanceof DelegatingNode) {
                                BaseEventHandler child = ((DelegatingNode) cursor).delegate;
                                int count = 0;
                                for (; child != null; child = child.child) {
                                    if ((child.kindMask & 32) != 0) {
                                        // The first flagged delegate becomes the cursor. From the
                                        // second one on, the cursor and each later delegate go
                                        // onto pending, which keeps them all in chain order.
                                        if (++count == 1) {
                                            cursor = child;
                                        } else {
                                            if (pending == null)
                                                pending = new Queue(new BaseEventHandler[16]);
                                            if (cursor != null) {
                                                pending.add(cursor);
                                                cursor = null;
                                            }
                                            pending.add(child);
                                        }
                                    }
                                }
                                // With exactly one flagged delegate, the next pass of the while
                                // loop examines it directly.
                                if (count == 1) continue;
                            }
                            // Otherwise, and after any plain node or unmatched keyed node, the
                            // next cursor comes from pending through ComposeUtils2.peekLast.
                            cursor = ComposeUtils2.peekLast(pending);
                        }
                    }
                }
            }
            // Children of current are pushed only after its own chain has been scanned without a
            // match.
            ComposeUtils2.collectChildren(queue, current);
        }
    }

    public final void scheduleUpdate() {
        if (!scheduled) {
            scheduled = true;
            AnimationConfig update = new AnimationConfig(this, (byte) 21);
            Queue queue = owner.pendingTasks;
            // An equal entry already in pendingTasks is not added twice.
            if (!queue.contains(update)) {
                queue.add(update);
            }
        }
    }
}
