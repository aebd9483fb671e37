package unnamed;

/**
 * One-argument callback, the one-argument form of {@link NoArgAction} (written: the tree has no
 * file for it): ColorizeSettingsPanels' section callbacks (ByteDispatchInvoker) and
 * ComposeActionLambda's onConfirm take it where a {@code Function1} is passed.
 */
public interface OneArgAction extends ActionBase, kotlin.jvm.functions.Function1 {
    /** Runs the callback with its argument; the result is untyped, so callers cast or ignore it. */
    Object invoke(Object arg);
}
