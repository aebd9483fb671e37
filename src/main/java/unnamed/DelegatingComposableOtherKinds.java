package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/*
 * Kind 0 of DelegatingComposable (the restart lambda of PreviewImages.image, an app composable
 * with no file whose callers show no body), moved here unchanged so that DelegatingComposable
 * compiles with its other kind (ImageComposables.DrawableImage's restart). It goes back when
 * PreviewImages.image has a body.
 */
final class DelegatingComposableOtherKinds {
    public final short $$default;
    public final Object $content;
    public final String $endColor;
    public final Modifier $modifier;

    DelegatingComposableOtherKinds(Object obj, String str, Modifier modifier, int i) {
        this.$content = obj;
        this.$endColor = str;
        this.$modifier = modifier;
        this.$$default = (short) i;
    }

    public final void invoke(Object obj, Object obj2) {
        switch (0) {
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
        }
    }
}
