/*
 * Function2 lambda that re-invokes a composable with captured arguments: it takes a Composer and
 * reads but ignores the incoming int. It forwards every stored field, the composer, a changed mask
 * from updateChangedFlags(1572871) and the stored flags byte to androidx.compose.animation.a.c.
 */
package unnamed;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SettingsSectionContent3 extends Lambda implements Function2 {
    public final boolean $fillAllSpace;
    public final Modifier modifier;
    public final ExitTransition $heightModifier;
    public final EnterTransition $horizontalPadding;
    public final String $title;
    public final androidx.compose.runtime.internal.ComposableLambda $trailingContent;
    public final byte flags;

    /**
     * defaults is narrowed to a byte for flags, and super(2) records the two-argument arity that
     * Lambda expects.
     */
    public SettingsSectionContent3(boolean z, Modifier modifier, EnterTransition horizontalPadding, ExitTransition heightModifier, String title, androidx.compose.runtime.internal.ComposableLambda trailingContent, int changed, int defaults) {
        super(2);
        this.$fillAllSpace = z;
        this.modifier = modifier;
        this.$horizontalPadding = horizontalPadding;
        this.$heightModifier = heightModifier;
        this.$title = title;
        this.$trailingContent = trailingContent;
        this.flags = (byte) defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The mask comes from a fixed constant on every call, not from the incoming int.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1572871);
        androidx.compose.animation.a.c(this.$fillAllSpace, this.modifier, this.$horizontalPadding, this.$heightModifier, this.$title, this.$trailingContent, composer, changedFlags, this.flags);
        return Unit.INSTANCE;
    }
}
