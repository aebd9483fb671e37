/*
 * Abstract lookup that returns a UnaryAction for a given throwable class.
 */
package unnamed;

/**
 * 按异常类型提供处理函数。
 */
public abstract class ErrorHandlerProvider {
    public abstract UnaryAction get(Class<? extends Throwable> cls);
}
