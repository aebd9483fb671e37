/*
 * Base for linked nodes. Each node records the session counter's current count as its level at
 * construction, and by default it creates BasicNode children.
 */
package unnamed;

public abstract class Node {
    public Node next;
    public int level = SessionCounter.current().count();

    public Node createChild() {
        return new BasicNode();
    }

    public abstract void link(Node parent);
}
