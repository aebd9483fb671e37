/*
 * Captures the arguments of one ListItemComposables.ListItem call and replays them on the Composer
 * passed as the first invoke argument. The second argument is ignored, and the call returns Unit.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ListItemContent extends Lambda implements Function2 {
    public final boolean flag;
    public final NoArgAction modifier;
    public final Modifier baseModifier;
    public final boolean secondFlag;
    public final Function2 content;
    public final long minValue;
    public final long maxValue;

    public ListItemContent(boolean flag, NoArgAction modifier, Modifier baseModifier, boolean secondFlag, Function2 content, long minValue, long maxValue, int flags) {
        super(2);
        this.flag = flag;
        this.modifier = modifier;
        this.baseModifier = baseModifier;
        this.secondFlag = secondFlag;
        this.content = content;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer)p0;
        // The changed bits come from the constant 24577 (0x6001), not from a field, so every
        // replay sends the same value through updateChangedFlags.
        int i2 = RecomposeScopeImplKt.updateChangedFlags(24577);
        ListItemComposables.ListItem(this.flag, this.modifier, this.baseModifier, this.secondFlag, this.content, this.minValue, this.maxValue, composer, i2);
        return Unit.INSTANCE;
    }

}
