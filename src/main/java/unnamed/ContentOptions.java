/*
 * Immutable bundle of a title, visible and enabled flags, an optional callback and a listener,
 * with defaults chosen by the bitmask n.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ContentOptions {
    public final String title;
    public final boolean visible;
    public final boolean enabled;
    public final Function2 callback;
    public final NoArgAction listener;

    public ContentOptions(String string2, boolean bl, androidx.compose.runtime.internal.ComposableLambda composableLambdaWrapper, NoArgAction noArgAction, int n) {
        noArgAction.getClass();
        // Bit 2 of n clears visible, which is otherwise true, and bit 4 forces enabled to true.
        // Bit 8 drops the callback. For n = 6 the result is invisible and enabled whatever bl is.
        boolean visible = (n & 2) == 0;
        boolean enabled = (n & 4) != 0 ? true : bl;
        androidx.compose.runtime.internal.ComposableLambda callback = (n & 8) != 0 ? null : composableLambdaWrapper;
        this.title = string2;
        this.visible = visible;
        this.enabled = enabled;
        this.callback = callback;
        this.listener = noArgAction;
    }
}
