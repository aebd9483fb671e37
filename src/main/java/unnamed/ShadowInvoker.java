/*
 * Runs ComposeUtils.ShadowContent again whenever the runtime calls it with a Composer. It passes
 * the captured modifier, duration, alpha range, scale, clip and visibility flags, and the enter
 * and exit colour lambdas.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ShadowInvoker implements Function2 {
    public final Modifier owner;
    public final long duration;
    public final float startAlpha;
    public final float endAlpha;
    public final float scale;
    public final boolean clip;
    public final boolean visible;
    public final androidx.compose.runtime.internal.ComposableLambda enterColor;
    public final androidx.compose.runtime.internal.ComposableLambda exitColor;
    public final int flags;
    public final short layer;

    /**
     * layer arrives as an int and is narrowed to a short, so only its low 16 bits survive; for
     * example, 65537 becomes 1.
     */
    public ShadowInvoker(Modifier owner, long duration, float startAlpha, float endAlpha, float scale, boolean clip, boolean visible, androidx.compose.runtime.internal.ComposableLambda enterColor, androidx.compose.runtime.internal.ComposableLambda exitColor, int flags, int layer) {
        this.owner = owner;
        this.duration = duration;
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
        this.scale = scale;
        this.clip = clip;
        this.visible = visible;
        this.enterColor = enterColor;
        this.exitColor = exitColor;
        this.flags = flags;
        this.layer = (short) layer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 1 is ORed into the captured flags before updateChangedFlags builds the changed mask.
        // The layer value then goes in as the last argument, after the composer and the mask.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ComposeUtils.ShadowContent(
                this.owner,
                this.duration,
                this.startAlpha,
                this.endAlpha,
                this.scale,
                this.clip,
                this.visible,
                this.enterColor,
                this.exitColor,
                composer,
                changedFlags,
                this.layer);
        return Unit.INSTANCE;
    }
}
