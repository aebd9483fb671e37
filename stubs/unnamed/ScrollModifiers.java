package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Adapter: the shrunk build's holder of foundation's {@code rememberScrollState} / {@code verticalScroll}. */
public final class ScrollModifiers {
    private ScrollModifiers() {
    }

    public static ScrollState rememberScrollState(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /** {@code rememberScroll(composer)} (ComposeContentLambda2): the same remembered scroll state. */
    public static ScrollState rememberScroll(Composer composer) {
        return rememberScrollState(composer);
    }

    public static Modifier verticalScroll(Modifier modifier, ScrollState state) {
        return ScrollKt.verticalScroll(modifier, state, true, null, false);
    }

    /** {@code scroll(modifier, state)} (ComposeContentLambda2, with {@code rememberScroll}): guess, vertical, as {@code MathUtils.scroll}. */
    public static Modifier scroll(Modifier modifier, ScrollState state) {
        return verticalScroll(modifier, state);
    }
}
