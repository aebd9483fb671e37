/*
 * Captures every argument of a list-item composable so that it can be called again later with only
 * a composer. invoke checks that its second argument is an Integer but does not use its value. It
 * then calls Constants.ListItemContent with the stored values, the caller's composer and a change
 * mask taken from one of the stored fields.
 */
package unnamed;

import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ContentCallback implements Function2 {
    public final Painter provider;
    public final String label;
    public final Modifier modifier;
    public final boolean enabled;
    public final float weight;
    public final boolean visible;
    public final int color;
    public final boolean checked;
    public final String contentDescription;
    public final String tag;
    public final boolean selected;
    public final int maxLines;
    /**
     * Narrowed from int in the constructor, so a value outside the short range wraps.
     */
    public final short flags;

    public ContentCallback(final Painter provider, final String label, final Modifier modifier, final boolean enabled, final float weight, final boolean visible, final int color, final boolean checked, final String contentDescription, final String tag, final boolean selected, final int maxLines, final int flags) {
        this.provider = provider;
        this.label = label;
        this.modifier = modifier;
        this.enabled = enabled;
        this.weight = weight;
        this.visible = visible;
        this.color = color;
        this.checked = checked;
        this.contentDescription = contentDescription;
        this.tag = tag;
        this.selected = selected;
        this.maxLines = maxLines;
        this.flags = (short) flags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        // The value stored as maxLines serves here as the change mask, with bit 0 set first: for
        // example 6 becomes 7 before updateChangedFlags handles it. It is not passed to
        // ListItemContent in any other position.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(this.maxLines | 1);
        Constants.ListItemContent(this.provider, this.label, this.modifier, this.enabled, this.weight, this.visible, this.color, this.checked, this.contentDescription, this.tag, this.selected, composer, changed, this.flags);
        return Unit.INSTANCE;
    }
}
