package androidx.compose.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

/**
 * Adapter: {@code a} is the shrunk build's name for compose-animation's AnimatedVisibilityKt:
 * {@code c(visible, modifier, enter, exit, label, content, composer, changed, defaults)} =
 * {@code AnimatedVisibility(visible, modifier, enter, exit, label, content)}. Its other members
 * ({@code a}, {@code b}, {@code d}) are not mapped.
 */
@SuppressWarnings({"checkstyle:TypeName", "rawtypes", "unchecked"})
public final class a {
    private a() {
    }

    public static void c(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit, String label,
            Function3 content, Composer composer, int changed, int defaults) {
        // The callers' changed bits are ColumnScope.AnimatedVisibility's (the receiver, dropped by the
        // shrunk build, holds slot 0): shift the slots down by one, keeping the force bit.
        AnimatedVisibilityKt.AnimatedVisibility(visible, modifier, enter, exit, label, content, composer, ((changed >> 3) & ~1) | (changed & 1), defaults);
    }

    /** {@code b(visible, modifier, enter, exit, label, content, composer, changed, defaults)} (LibraryScreen, outside a row or column scope) = {@code AnimatedVisibility(visible, ...)}, slots as they are. */
    public static void b(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit, String label,
            Function3 content, Composer composer, int changed, int defaults) {
        AnimatedVisibilityKt.AnimatedVisibility(visible, modifier, enter, exit, label, content, composer, changed, defaults);
    }
}
