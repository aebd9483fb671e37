package androidx.compose.ui.viewinterop;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/**
 * Adapter: {@code a} is the shrunk build's name for compose-ui's AndroidView_androidKt:
 * {@code b(factory, modifier, update, composer, changed, defaults)} = {@code AndroidView(factory, modifier, update)};
 * {@code a(factory, modifier, onRelease, composer, changed)} = {@code AndroidView(factory, modifier, onRelease = ...)}
 * (onReset and update left at their defaults; the onRelease bits of {@code changed} moved to its slot).
 */
@SuppressWarnings({"checkstyle:TypeName", "unchecked", "rawtypes"})
public final class a {
    private a() {
    }

    public static void b(Function1 factory, Modifier modifier, Function1 update, Composer composer, int changed, int defaults) {
        AndroidView_androidKt.AndroidView(factory, modifier, update, composer, changed, defaults);
    }

    public static void a(Function1 factory, Modifier modifier, Function1 onRelease, Composer composer, int changed) {
        int moved = (changed & 0x7F) | (((changed >> 7) & 7) << 10);
        AndroidView_androidKt.AndroidView(factory, modifier, null, onRelease, null, composer, moved, 4 | 16);
    }
}
