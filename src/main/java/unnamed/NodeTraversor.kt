package unnamed

/**
 * Copy of jsoup internals (NodeTraversor.traverse: depth-first head/tail walk that copes with removed nodes),
 * moved unchanged out of the merged AppUtils2.kt; the real library is used.
 */

        /**
         * Walks the tree below [root] depth-first, calling head on entry and tail on exit,
         * and copes with nodes being removed by the visitor.
         */
        fun traverse(visitor: NodeVisitor, root: DomNode?) {
            var node: DomNode? = root
            var depth = 0
            while (node != null) {
                // The parent, its child count and the next sibling are captured before head runs,
                // so the walk can continue if the visitor detaches the current node.
                val parent = node.parentNode
                val childCount = if (parent != null) parent.childNodeSize() else 0
                val next = node.nextSibling()
                visitor.head(node, depth)
                // A node whose parent became null during head was taken out of the tree. If the
                // parent now has a different child count, the node was removed, and the walk
                // continues from the saved sibling or climbs to the parent.
                if (parent != null && node.parentNode == null) {
                    if (childCount != parent.childNodeSize()) {
                        if (next == null) {
                            depth--
                            node = parent
                            continue
                        }
                        node = next
                        continue
                    }
                    // If the child count did not change, the node was replaced in place, so the
                    // walk continues with whatever now sits at its old sibling index.
                    node = parent.childNodes().get(node.siblingIndex) as DomNode
                }
                if (node.childNodeSize() > 0) {
                    node = node.childNodes().get(0) as DomNode
                    depth++
                    continue
                }
                var last: DomNode = node
                // This climbs while there is no next sibling, calling tail on each finished node.
                // It stops at depth 0 so the walk never rises above root.
                while (last.nextSibling() == null && depth > 0) {
                    visitor.tail(last, depth)
                    last = last.parentNode as DomNode
                    depth--
                }
                visitor.tail(last, depth)
                if (last === root) {
                    break
                }
                node = last.nextSibling()
            }
        }
