/*
 * Immutable pair of an EventHandler and a byte tag, with no behaviour of its own.
 */
package unnamed;

public final class TaggedHandler {

    public final byte tag;
    public final EventHandler handler;

    public TaggedHandler(EventHandler handler, byte b) {
        this.tag = b;
        this.handler = handler;
    }
}
