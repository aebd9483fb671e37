/*
 * Captures the arguments of one HintBubble call so Compose can run it again. invoke casts its
 * first argument to a Composer and replays HintBubble with the stored title, modifier, variant,
 * content and defaults.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ActionFunction2 implements Function2 {
    public final String title;
    public final Modifier combinable;
    public final byte variant;
    public final Function2 content;
    public final short changed;
    public final byte defaults;

    public ActionFunction2(String title, Modifier combinable, int variant, Function2 content, int changed, int defaults) {
        this.title = title;
        this.combinable = combinable;
        // Stored as a byte, and changed below as a short, so only values within those ranges reach
        // HintBubble unchanged.
        this.variant = (byte) variant;
        this.content = content;
        this.changed = (short) changed;
        this.defaults = (byte) defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The stored changed flags get bit 1 ORed in and pass through updateChangedFlags before
        // the replay.
        ComposeHelpersKt.HintBubble(this.title, this.combinable, this.variant, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
