package unnamed;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * 协程上下文工具类，提供折叠、查找、移除等Context操作方法。
 */
public abstract class ContextHelpers {

    /**
     * 【折叠】以指定初始值和操作折叠协程上下文的所有元素。
     *
     * @param self 上下文
     * @param initial 初始值
     * @param operation 折叠操作
     * @return R 折叠结果
     */
    public static <S, R> R fold(ThreadStateElement self, R initial,
        Function2 operation) {
        // The result is cast without a check, so a wrong R fails at the caller.
        return (R) ArchiveDetector.foldContext(self, initial, operation);
    }

    /**
     * 【查找】获取指定key的协程上下文元素。
     *
     * @param self 上下文
     * @param key 元素key
     * @return E 获取到的元素
     */
    public static <S, E extends CoroutineContext.Element> E get(ThreadStateElement self, CoroutineContext.Key key) {
        return (E) ArchiveDetector.getContext(self, key);
    }

    /**
     * 【移除】移除指定key的协程上下文元素。
     *
     * @param self 上下文
     * @param key 元素key
     * @return CoroutineContext 新的上下文
     */
    public static <S> CoroutineContext minusKey(ThreadStateElement self, CoroutineContext.Key key) {
        return ArchiveDetector.minusContextKey(self, key);
    }

    /**
     * 【合并】合并协程上下文。
     *
     * @param self 上下文
     * @param other 另一个上下文
     * @return CoroutineContext 新的上下文
     */
    public static <S> CoroutineContext plus(ThreadStateElement self, CoroutineContext other) {
        // plusContext receives other before self, the reverse of this method's parameter order.
        // Keep that order when changing either side.
        return ArchiveDetector.plusContext(other, self);
    }
}
