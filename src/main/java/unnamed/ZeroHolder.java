/*
 * Provides a compile-time constant zero, which the compiler inlines wherever used.
 */
package unnamed;

public abstract class ZeroHolder {

    public static final int ZERO = 0;

    static {
        // 类加载时创建一个 IntHolder 实例
        new IntHolder(0);
    }
}
