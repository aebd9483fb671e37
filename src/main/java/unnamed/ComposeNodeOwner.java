/*
 * Makes ComposeNode.INSTANCE available as the constant Defaults to every implementing type.
 */
package unnamed;

public interface ComposeNodeOwner {
    ComposeNode Defaults = ComposeNode.INSTANCE;
}
