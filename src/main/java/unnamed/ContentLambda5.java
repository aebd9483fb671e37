/*
 * Three-argument Compose lambda whose behaviour is picked by the kind byte each constructor sets.
 * With kind 0 it takes a Modifier, reads the handle color from the local selection colors,
 * remembers a ColorDrawBlock built from that color, the captured callback and the enabled flag,
 * and returns the result of passing the modifier and block to draw.a.b. With any other kind it
 * takes a ScrollState and draws the default scroll indicator with the captured
 * ScrollIndicatorState, returning Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.foundation.ScrollState;

public final class ContentLambda5 extends Lambda implements Function3 {
    /**
     * 0 from the callback constructor, 1 from the state constructor; every value other than 0 runs
     * the scroll-indicator branch.
     */
    public final byte kind;
    public final boolean enabled;
    public final Object captured;

    public ContentLambda5(ScrollIndicatorState state, boolean z) {
        super(3);
        this.kind = 1;
        this.enabled = z;
        this.captured = state;
    }

    public ContentLambda5(Function0 callback, boolean z) {
        super(3);
        this.kind = 0;
        this.captured = callback;
        this.enabled = z;
    }

    @Override
    public Object invoke(Object receiver, Object composerArg, Object flagsArg) {
        switch(this.kind) {
            case 0: {
                Modifier modifier = (Modifier)receiver;
                Composer composer = (Composer)composerArg;
                ((Number)flagsArg).intValue();
                composer.startReplaceGroup(-196777734);
                long handleColor = ((SelectionColors)composer.consume(TextSelectionLocals.localSelectionColors)).handleColor;
                boolean z = composer.changed(handleColor);
                Function0 callback = (Function0)this.captured;
                // The block is rebuilt when the color, the callback instance or enabled changed;
                // otherwise the remembered one is reused.
                boolean z1 = (z | composer.changedInstance(callback)) | composer.changed(this.enabled);
                Object block = composer.rememberedValue();
                if(z1 || block == EmptyComposerState.empty) {
                    block = new ColorDrawBlock(handleColor, callback, this.enabled);
                    composer.updateRememberedValue(block);
                }
                Modifier result = androidx.compose.ui.draw.a.b(modifier, ((Function1)block));
                // The replace group is closed before returning so it pairs with the start above.
                composer.endReplaceGroup();
                return result;
            }
            default: {
                ScrollState scrollState = (ScrollState)receiver;
                Composer composer = (Composer)composerArg;
                int flags = ((Number)flagsArg).intValue();
                // Only the bits under mask 14 of the incoming flags are passed on, combined with a
                // fixed constant.
                ScrollIndicatorDefaults.INSTANCE.Indicator(scrollState, null, this.enabled, ((ScrollIndicatorState)this.captured), null, null, 0.0f, 0.0f, composer, flags & 14 | 0x6000000);
                return Unit.INSTANCE;
            }
        }
    }
}
