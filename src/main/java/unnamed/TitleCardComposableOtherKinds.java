/*
 * Draws the tap-zone bar inside a box scope from the TapZones held in f$5: a background, an
 * indicator, a start and an end marker, then a panel aligned to one side of the box. LEFT_RIGHT
 * mode uses horizontal markers on lrStart and lrEnd, whose setters capture f$2. Every other mode
 * uses vertical markers on tbStart and tbEnd, whose setters capture f$7. Each callback is created
 * on the first composition and kept through rememberedValue and updateRememberedValue. Only the
 * panel's save action is rebuilt, and only when changeListener changes. f$6 picks the panel's
 * alignment, and f$3 goes to the indicator.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.CompositionLocal;

/**
 * Label 1 of TitleCardComposable (the bar editor: the reader's tap zones) with its constructor,
 * moved unchanged out of TitleCardComposable.java while the names it uses are missing (out of the
 * build: see its row in out-of-build.tsv).
 */
final class TitleCardComposableOtherKinds {
    /**
     * Always 1 from the constructor. invoke has only a default branch, so the value does not
     * change what runs.
     */
    public final byte label;
    /**
     * NoArgAction handed to BarComposables.panel as its fourth argument.
     */
    public final Object f$1;
    /**
     * MutableState paired with f$5 in the LEFT_RIGHT marker setters. The reset and save actions
     * also capture it.
     */
    public final Object f$2;
    /**
     * Passed to BarComposables.indicator.
     */
    public final boolean f$3;
    /**
     * ChangeListener captured by the save action. When this object changes, the save action is
     * rebuilt.
     */
    public final Object f$4;
    /**
     * MutableState holding the TapZones that every part reads. Each use calls getValue again
     * rather than caching it.
     */
    public final Object f$5;
    /**
     * true places the panel with Alignments.verticalBarAlignment; false places it with
     * horizontalBarAlignment.
     */
    public final boolean f$6;
    /**
     * MutableState paired with f$5 in the top-bottom marker setters.
     */
    public final Object f$7;

    /**
     * Arguments land out of order: z goes to f$3, z2 to f$6, noArgAction to f$1 and the third
     * MutableState to f$7.
     */
    public TitleCardComposableOtherKinds(boolean z, boolean z2, NoArgAction noArgAction, ChangeListener changeListener, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.label = (byte) 1;
        this.f$3 = z;
        this.f$6 = z2;
        this.f$1 = noArgAction;
        this.f$4 = changeListener;
        this.f$5 = mutableState;
        this.f$2 = mutableState2;
        this.f$7 = mutableState3;
    }

    /**
     * obj becomes the box scope, obj2 is the Composer and obj3 the boxed change flags. The method
     * returns Unit.
     */
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        // The value a slot holds before anything is remembered in it. Each comparison with it
        // below builds a callback only when its slot is still empty.
        Object emptyMarker = Colors.EMPTY;
        Object obj4 = this.f$7;
        Object obj7 = this.f$2;
        Object obj5 = this.f$5;
        Object obj6 = this.f$4;
        Object obj8 = this.f$1;
        boolean z = this.f$6;
        switch (this.label) {
            default: {
                NoArgAction noArgAction = (NoArgAction) obj8;
                ChangeListener changeListener = (ChangeListener) obj6;
                MutableState mutableState = (MutableState) obj5;
                MutableState mutableState2 = (MutableState) obj7;
                MutableState mutableState3 = (MutableState) obj4;
                androidx.compose.foundation.layout.c boxScope = androidx.compose.foundation.layout.c.of(obj);
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                // When neither bit of mask 6 is set, the bits are filled from
                // composer2.changed(boxScope): 4 if the scope changed, 2 if not.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer2.changed(boxScope) ? 4 : 2;
                }
                // Mask 0x13 keeps bits 0, 1 and 4, and skipping needs exactly bits 1 and 4. Flags
                // 16 with an unchanged scope become 18 and may skip. A changed scope gives 20, and
                // 20 & 0x13 = 16, so everything is drawn again.
                if ((intValue2 & 0x13) == 18 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    CompositionLocal paletteLocal = PaletteLocal.LOCAL;
                    long primaryColor = ((Palette) composer2.consume(paletteLocal)).primaryColor;
                    long trackColor = ((Palette) composer2.consume(paletteLocal)).trackColor;
                    long defaultColor = ColorConstants.defaultColor;
                    // Reading the state again for each part means each part sees the value as it
                    // is at that call.
                    TapZones barConfig = (TapZones) mutableState.getValue();
                    // Keeps the scope bits of the incoming flags for background. i1 adds 0xc00 to
                    // them for the indicator and the four markers.
                    int i = intValue2 & 0xe;
                    BarComposables.background(boxScope, barConfig, primaryColor, trackColor, composer2, i);
                    TapZones barConfig2 = (TapZones) mutableState.getValue();
                    boolean z3 = this.f$3;
                    int i1 = i | 0xc00;
                    BarComposables.indicator(boxScope, barConfig2, z3, defaultColor, composer2, i1);
                    // The mode decides both the marker kind and which second state the marker
                    // setters capture.
                    if (((TapZones) mutableState.getValue()).getMode() == SplitOrientation.LEFT_RIGHT) {
                        // The two branches use different group keys, so their remembered setters
                        // live in separate groups. After a mode switch, the other branch builds
                        // its own setters on its first pass.
                        composer2.startReplaceableGroup(-1110904770);
                        float lrStart = ((TapZones) mutableState.getValue()).getLrStart();
                        // Slots are handed out in call order, so the sequence of rememberedValue
                        // calls in each branch must stay the same from pass to pass. Kind 13 is
                        // the start setter and 14 the end setter.
                        Object startSetter = composer2.rememberedValue();
                        if (startSetter == emptyMarker) {
                            startSetter = new PairStateLambda(mutableState, mutableState2, (byte) 13);
                            composer2.updateRememberedValue(startSetter);
                        }
                        BarComposables.horizontalMarker(boxScope, lrStart, primaryColor, (Function1) startSetter, composer2, i1);
                        float lrEnd = ((TapZones) mutableState.getValue()).getLrEnd();
                        Object endSetter = composer2.rememberedValue();
                        if (endSetter == emptyMarker) {
                            endSetter = new PairStateLambda(mutableState, mutableState2, (byte) 14);
                            composer2.updateRememberedValue(endSetter);
                        }
                        BarComposables.horizontalMarker(boxScope, lrEnd, primaryColor, (Function1) endSetter, composer2, i1);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceableGroup(-1110068390);
                        float tbStart = ((TapZones) mutableState.getValue()).getTbStart();
                        Object startSetter = composer2.rememberedValue();
                        if (startSetter == emptyMarker) {
                            // The top-bottom setters are kinds 15 and 16, and they capture f$7
                            // instead of f$2.
                            startSetter = new PairStateLambda(mutableState, mutableState3, (byte) 15);
                            composer2.updateRememberedValue(startSetter);
                        }
                        BarComposables.verticalMarker(boxScope, tbStart, primaryColor, (Function1) startSetter, composer2, i1);
                        float tbEnd = ((TapZones) mutableState.getValue()).getTbEnd();
                        Object endSetter = composer2.rememberedValue();
                        if (endSetter == emptyMarker) {
                            endSetter = new PairStateLambda(mutableState, mutableState3, (byte) 16);
                            composer2.updateRememberedValue(endSetter);
                        }
                        BarComposables.verticalMarker(boxScope, tbEnd, primaryColor, (Function1) endSetter, composer2, i1);
                        composer2.endReplaceGroup();
                    }
                    // The reset action is built once from all three states (kind 9). It is passed
                    // as the panel's fifth argument in both layouts.
                    Object resetAction = composer2.rememberedValue();
                    if (resetAction == emptyMarker) {
                        resetAction = new TripleStateLambda(mutableState, mutableState2, mutableState3, (byte) 9);
                        composer2.updateRememberedValue(resetAction);
                    }
                    NoArgAction noArgAction2 = (NoArgAction) resetAction;
                    EmptyModifier emptyModifier2 = EmptyModifier.INSTANCE;
                    // z holds f$6. true takes the verticalBarAlignment branch with StateLambda
                    // kind 18 and save kind 0. false takes the horizontal branch with kinds 17 and
                    // 1.
                    if (z) {
                        composer2.startReplaceableGroup(-1108563991);
                        Modifier panelModifier = androidx.compose.foundation.layout.d.r(androidx.compose.foundation.layout.d.c(boxScope.a(emptyModifier2,
                                Alignments.verticalBarAlignment), 1.0F), 300.0F);
                        TapZones barConfig3 = (TapZones) mutableState.getValue();
                        Object configUpdater = composer2.rememberedValue();
                        if (configUpdater == emptyMarker) {
                            configUpdater = new StateLambda(mutableState, (byte) 18);
                            composer2.updateRememberedValue(configUpdater);
                        }
                        Function1 singleArgAction = (Function1) configUpdater;
                        // changed is called on every pass before rememberedValue because it uses a
                        // slot of its own. The save action is rebuilt when the listener differs
                        // from the last pass or on the first composition.
                        boolean listenerChanged = composer2.changed(changeListener);
                        Object saveAction = composer2.rememberedValue();
                        if (listenerChanged || saveAction == emptyMarker) {
                            saveAction = new ListenerStateLambda(changeListener, mutableState, mutableState2, mutableState3, (byte) 0);
                            composer2.updateRememberedValue(saveAction);
                        }
                        BarComposables.panel(panelModifier, barConfig3, singleArgAction, noArgAction, noArgAction2, (NoArgAction) saveAction, composer2, 24960);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceableGroup(-1107898390);
                        Modifier panelModifier = androidx.compose.foundation.layout.d.f(boxScope.a(emptyModifier2, Alignments.horizontalBarAlignment), 1.0F);
                        TapZones barConfig3 = (TapZones) mutableState.getValue();
                        Object configUpdater = composer2.rememberedValue();
                        if (configUpdater == emptyMarker) {
                            configUpdater = new StateLambda(mutableState, (byte) 17);
                            composer2.updateRememberedValue(configUpdater);
                        }
                        Function1 singleArgAction = (Function1) configUpdater;
                        boolean listenerChanged = composer2.changed(changeListener);
                        Object saveAction = composer2.rememberedValue();
                        if (listenerChanged || saveAction == emptyMarker) {
                            saveAction = new ListenerStateLambda(changeListener, mutableState, mutableState2, mutableState3, (byte) 1);
                            composer2.updateRememberedValue(saveAction);
                        }
                        BarComposables.panel(panelModifier, barConfig3, singleArgAction, noArgAction, noArgAction2, (NoArgAction) saveAction, composer2, 24960);
                        composer2.endReplaceGroup();
                    }
                }
                return unit;
            }
        }
    }
}
