/*
 * Zero-argument callback that is both an ActionBase and a Kotlin Function0.
 */
package unnamed;

/**
 * 无参回调。
 */
public abstract interface NoArgAction extends ActionBase, kotlin.jvm.functions.Function0 {
    public abstract Object invoke();
}
