/*
 * Composable lambda of two forms picked by kind: kind 0 renders a list through Constants.showList
 * with a scale, flag and Modifier, and kind 1 renders ZoomSettingsPanel with a flag, scale and two
 * callbacks. The Composer arrives as the first argument; the incoming Integer is only
 * null-checked, and changed flags are recomputed from a fixed constant.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class PageFlipAction implements Function2
{
    public final byte kind;
    public final Object source;
    public final float scale;
    public final boolean flag;
    public final Object filter;

    /**
     * The trailing int is ignored; source holds the list and filter holds the Modifier.
     */
    public PageFlipAction(List source, float scale, boolean flag, Modifier filter, int unused)
    {
        this.kind = 0;
        this.source = source;
        this.scale = scale;
        this.flag = flag;
        this.filter = filter;
    }

    /**
     * Here source and filter hold the two callbacks, passed on in that order.
     */
    public PageFlipAction(boolean flag, float scale, Function1 source, Function1 filter, int unused)
    {
        this.kind = 1;
        this.flag = flag;
        this.scale = scale;
        this.source = source;
        this.filter = filter;
    }

    @Override
    public final Object invoke(Object value, Object data)
    {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object filter = this.filter;
        Object source = this.source;
        int j;
        switch (kind) {

            case 1:
            default:
                Composer $composer = (Composer) value;
                ((Integer)data).getClass();
                // The caller's Integer is not used; the flags come from this constant alone.
                j = RecomposeScopeImplKt.updateChangedFlags(1);
                PageBoundaryRenderer.ZoomSettingsPanel(this.flag, scale, (Function1) source, (Function1) filter, $composer, j);
                return unit;

            case 0:
                List source2 = (List) source;
                Modifier combinable = (Modifier) filter;
                Composer $composer2 = (Composer) value;
                ((Integer)data).getClass();
                j = RecomposeScopeImplKt.updateChangedFlags(385);
                Constants.showList(source2, scale, flag, combinable, $composer2, j);
                return unit;

        }
    }
}
