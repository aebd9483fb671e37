// adapter: EmptyLayout -> foundation-layout Spacer(modifier) (a layout with no content, sized by its modifier)
package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** {@code EmptyLayout.render(composer, modifier)}: the empty layout that Canvas and Spacer draw into. */
public final class EmptyLayout {
    private EmptyLayout() {}

    public static void render(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
