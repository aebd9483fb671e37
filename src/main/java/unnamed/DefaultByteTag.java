/*
 * A registry subtype with one shared instance built from byte 0.
 */
package unnamed;

public final class DefaultByteTag extends LifecycleObserverRegistry {
    public DefaultByteTag(byte b) {
        super(b);
    }
    public static final DefaultByteTag DEFAULT = new DefaultByteTag((byte) 0);

}
