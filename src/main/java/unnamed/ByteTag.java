/*
 * Keeps one tag narrowed to a byte and a Lock built once when the class loads.
 */
package unnamed;

public final class ByteTag {
    public static final Lock lock;
    public final byte tag;

    static {
        Object obj = new Object();
        lock = new Lock(obj);
    }

    public ByteTag(int tag) {
        this.tag = (byte) tag;
    }
}
