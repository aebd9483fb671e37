/*
 * Holds one ScrollableNode, fixed at construction.
 */
package unnamed;

/**
 * Holds a single [ScrollableNode].
 */
public final class DelegatingHolder {
    public final ScrollableNode source;

    public DelegatingHolder(ScrollableNode scrollableNode) {
        this.source = scrollableNode;
    }
}
