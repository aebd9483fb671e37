/*
 * Composable callback that, when invoked with a Composer, renders one of four settings sections
 * chosen by the byte kind and passes each the stored prefs and change callback. Kind 0 selects the
 * AI section, 1 atmosphere and 2 screen.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ByteDispatchInvoker implements Function2 {
    public final byte kind;
    public final ReaderPrefs target;
    public final Function1 callback;

    @Override
    public Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        switch (this.kind) {
            case 0:
                // The incoming changed argument is not read; every branch passes
                // updateChangedFlags(1) as the section's changed flags.
                ColorizeSettingsPanels.AiSection(this.target, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                ColorizeSettingsPanels.AtmosphereSection(this.target, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                ColorizeSettingsPanels.ScreenSection(this.target, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Any kind outside 0 to 2 lands here, so kind 3, kind 7 and negative bytes all show
            // the display section.
            default:
                ColorizeSettingsPanels.DisplaySection(this.target, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    public ByteDispatchInvoker(ReaderPrefs pf, Function1 callback, int i, byte kind) {
        this.kind = kind;
        this.target = pf;
        this.callback = callback;
    }
}
