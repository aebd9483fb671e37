package unnamed;

/**
 * Two-argument callback, the two-argument form of {@link NoArgAction} (written: the tree has no
 * file for it): the restart lambdas ByteDispatchInvoker and ComposeLambdaInvoker implement it with
 * (composer, changed) and are handed on as a {@code Function2}.
 */
public interface TwoArgAction extends ActionBase, kotlin.jvm.functions.Function2 {
    /** Runs the callback with both arguments; the result is untyped, so callers cast or ignore it. */
    Object invoke(Object first, Object second);
}
