package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Adapter: the shrunk {@code ex1.a(icon, contentDescription, modifier, tint, composer, changed, mask)}
 * is material3's {@code Icon(imageVector, contentDescription, modifier, tint)}, as
 * {@link VectorIcon#render} calls it (same arguments and masks).
 */
@SuppressWarnings("checkstyle:TypeName")
public final class ex1 {
    private ex1() {
    }

    public static void a(ImageVector imageVector, String contentDescription, Modifier modifier, long tint,
            Composer composer, int changed, int mask) {
        VectorIcon.render(imageVector, contentDescription, modifier, tint, composer, changed, mask);
    }
}
