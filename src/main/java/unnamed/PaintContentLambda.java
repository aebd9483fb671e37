/*
 * Holds the arguments of a drawBackground call on a RemotePdfLoader, so the call can be run again
 * with a composer supplied later.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PaintContentLambda extends Lambda implements Function2 {
    public final RemotePdfLoader painter;
    public final Modifier modifier;
    public final float strokeWidth;
    public final long color;

    public PaintContentLambda(RemotePdfLoader remotePdfLoader, Modifier modifier, float strokeWidth, long color, int changed) {
        super(2);
        this.painter = remotePdfLoader;
        this.modifier = modifier;
        this.strokeWidth = strokeWidth;
        this.color = color;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Each run repeats the call with the stored modifier, stroke width and colour, and with
        // fixed flags passed through updateChangedFlags.
        this.painter.drawBackground(this.modifier, this.strokeWidth, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
        return Unit.INSTANCE;
    }
}
