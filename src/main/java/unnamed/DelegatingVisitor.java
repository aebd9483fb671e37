/*
 * Wraps another NodeVisitor and forwards almost every call to it unchanged. Two calls differ:
 * children returns a sorted copy of the delegate's children, and info rebuilds a fresh NodeInfo
 * from the delegate's result. Before resolving a node, resolve enters the nearest ancestors for
 * which exists returns false. The delegate therefore sees their enter calls before the node itself
 * is resolved.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class DelegatingVisitor extends NodeVisitor {

    public final NodeVisitor delegate;

    public DelegatingVisitor(NodeVisitor delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public final void move(Node source, Node target) {
        this.delegate.move(source, target);
    }

    @Override
    public final List children(Node node) {
        // Copying into a new ArrayList lets the sort run without touching whatever collection the
        // delegate returned.
        Iterable iterable = this.delegate.children(node);
        List<Node> arrayList = new ArrayList<>();
        for (Node child : (Iterable<Node>) iterable) {
            arrayList.add(child);
        }
        ListUtils.sort(arrayList);
        return arrayList;
    }

    @Override
    public final void enter(Node node) {
        this.delegate.enter(node);
    }

    @Override
    public final void exit(Node node) {
        this.delegate.exit(node);
    }

    @Override
    public final NodeInfo info(Node node) {
        NodeInfo info = this.delegate.info(node);
        Node infoNode = info == null ? null : (Node) info.node;
        // A null result, or one without a node, is passed through as is.
        if (infoNode == null) {
            return info;
        }
        boolean hasAppendix = info.hasAppendix;
        boolean hasRoot = info.hasRoot;
        Long start = (Long) info.start;
        Long end = (Long) info.end;
        Long previousOffset = (Long) info.previousOffset;
        Long nextOffset = (Long) info.nextOffset;
        Map attributes = (Map) info.attributes;
        // Field values are cast to Long and Map before copying, so a delegate that stores other
        // types there fails here with a ClassCastException.
        return new NodeInfo(hasAppendix, hasRoot, infoNode, start, end, previousOffset, nextOffset, attributes);
    }

    @Override
    public final NodeMeta metadata(Node node) {
        return this.delegate.metadata(node);
    }

    @Override
    public final Sink open(Node node) {
        return this.delegate.open(node);
    }

    @Override
    public final Sink resolve(Node node) {
        Node parent = node.parent();
        NodeVisitor visitor = this.delegate;
        if (parent != null) {
            // missing ancestors are entered outermost first
            NodeDeque missing = new NodeDeque();
            // The walk stops at the first ancestor that exists. For a node under a/b where neither
            // a nor b exists, addFirst yields [a, b], and both are entered in that order.
            while (parent != null && !exists(parent)) {
                missing.addFirst(parent);
                parent = parent.parent();
            }
            for (Node ancestor : (Iterable<Node>) missing) {
                visitor.enter(ancestor);
            }
        }
        return visitor.resolve(node);
    }

    @Override
    public final NodeSpec describe(Node node) {
        return this.delegate.describe(node);
    }

    @Override
    public final String toString() {
        return ClassUtil.classOf(DelegatingVisitor.class).getSimpleName() + '(' + this.delegate + ')';
    }
}
