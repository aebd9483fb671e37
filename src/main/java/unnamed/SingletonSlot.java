/*
 * Holds one shared instance, built with argument 3 when the class initializes.
 */
package unnamed;

// 共享单例实例

public final class SingletonSlot extends ComposeLambdas {
    public static final SingletonSlot INSTANCE;

    static {
        INSTANCE = new SingletonSlot(3);
    }

    public SingletonSlot(int v) {
        super(v);
    }
}
