package unnamed;

import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;
import kotlin.jvm.functions.Function3;

/**
 * Adapter: the shrunk holder {@code wz} as ComposeHelpersKt calls it: {@code b} foundation-layout's
 * {@code BoxWithConstraints(modifier, contentAlignment, content)} (propagateMinConstraints, which the
 * shrunk call drops, at its default; the changed flags and the mask keep the real parameter
 * positions), {@code d} compose-ui's {@code Modifier.alpha(alpha)}, {@code a} activity-compose's
 * {@code BackHandler(onBack)}: its one caller (CacheUiKt.ShowCacheList) passes {@code false, onBack,
 * composer, 48} as the other back handlers of the first commit do, the default mask lost, so
 * {@code enabled} stays at its default true (as {@code ComposeShared.backHandler}).
 */
@SuppressWarnings({"checkstyle:TypeName", "rawtypes", "unchecked"})
public final class wz {
    /**
     * The app's own static of the same shrunk holder (not a library call): the key of the book whose
     * open is to be captured for the open animation, taken and cleared by
     * MainActivity.openBookWithCapture (handed on as OpenSpec.bookKey). Nothing in the build sets it
     * yet, so books open without a capture.
     */
    public static String z;

    private wz() {
    }

    public static void b(Modifier modifier, Alignment contentAlignment, Function3 content, Composer composer, int changed,
            int mask) {
        BoxWithConstraintsKt.BoxWithConstraints(modifier, contentAlignment, false, content, composer, changed, mask | 4);
    }

    public static Modifier d(Modifier modifier, float alpha) {
        return AlphaKt.alpha(modifier, alpha);
    }

    public static void a(boolean enabled, kotlin.jvm.functions.Function0 onBack, Composer composer, int changed) {
        androidx.activity.compose.BackHandlerKt.BackHandler(true, onBack, composer, changed, 0);
    }
}
