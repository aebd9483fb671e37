package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Restartable wrapper that calls one of two image composables, depending on $r8$classId.
 */
public final class DelegatingComposable implements Function2 {
    public final short $$default;
    public final Object $content;
    public final String $endColor;
    public final Modifier $modifier;
    public final byte $r8$classId;

    public DelegatingComposable(Object obj, String str, Modifier modifier, int i, byte b) {
        this.$r8$classId = b;
        this.$content = obj;
        this.$endColor = str;
        this.$modifier = modifier;
        // The flags are narrowed to a short, so only the low 16 bits survive. For example, 65537
        // becomes 1.
        this.$$default = (short) i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                Object obj3 = this.$content;
                String str = this.$endColor;
                Modifier modifier = this.$modifier;
                short s = this.$$default;
                // The | 1 sets the lowest bit before the value goes to FlagUtils.withChangedFlags.
                PreviewImages.image(obj3, str, modifier, composer, FlagUtils.withChangedFlags(s | 1));
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                Object obj4 = this.$content;
                String str2 = this.$endColor;
                Modifier modifier2 = this.$modifier;
                short s2 = this.$$default;
                // Every tag other than 0 goes here.
                ImageComposables.image(obj4, str2, modifier2, composer2, FlagUtils.withChangedFlags(s2 | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
