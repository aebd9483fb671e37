/*
 * Composable functions for a card popup and a header row, written in the compiled Compose form.
 * Each one opens a restart group and uses bitmasks of changed parameters to decide whether it can
 * skip. It then fills unset parameters with defaults, emits its content, and registers a restart
 * block that re-invokes it with the values it resolved. Card keeps a PanelState in the slot table
 * and shows its popup only while the panel is open or enabled. Header takes its colours from the
 * local content colour and hands layout to FloatMath.ContentSection.
 */
package unnamed;
import kotlin.jvm.functions.Function2;

public abstract class ComposePanels {
    /**
     * Shape that Card uses when its defaults are applied.
     */
    public static final CardSpec defaultInsets = new CardSpec(14);

    public static final void Card(boolean z, NoArgAction onClick, Combinable modifier, long j, FloatDecayState floatDecayState, CardSpec cardSpec, LayoutFactory2 flingBehavior, long j2, float f, ComposableLambdaWrapper content, Composer composer, int i) {
        composer.startRestartGroup(1431928300);
        Combinable modifier2;
        FloatDecayState decayState;
        CardSpec shape;
        LayoutFactory2 slideFactory;
        // z is the only parameter whose change is actually checked; a constant is OR-ed in for the
        // others. The body is skipped only when the masked bits match the fixed unchanged pattern
        // and the composer reports it is skipping. In that case the incoming values pass straight
        // to the restart block.
        if (((i | (composer.changed(z) ? 4 : 2) | 0x364b2d80) & 0x12492493) == 306783378 && composer.isSkipping()) {
            composer.skipToGroupEnd();
            modifier2 = modifier;
            decayState = floatDecayState;
            shape = cardSpec;
            slideFactory = flingBehavior;
        } else {
            composer.startDefaults();
            // When bit 0 of i is set and the composer says the defaults are still valid, the
            // defaulting step is skipped and the values as passed are kept.
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                modifier2 = modifier;
                decayState = floatDecayState;
                shape = cardSpec;
                slideFactory = flingBehavior;
            } else {
                // two 0f values packed into one long
                j = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
                // In this branch every defaultable parameter is overwritten, whatever the caller
                // passed. j becomes the packed zero pair, and the decay state, slide factory,
                // content colour, shape, modifier and f (3) are all reset.
                decayState = MathUtils.rememberFloatDecayState(composer);
                Padding padding = DefaultPadding.defaultPadding;
                slideFactory = LayoutFactories.create(3, composer);
                j2 = LocalContentColor.currentColorAt(37, composer);
                CombinableCompanion companion = CombinableCompanion.INSTANCE;
                shape = defaultInsets;
                modifier2 = companion;
                f = 3.0F;
            }
            composer.endDefaults();
            // The first remembered slot holds this card's PanelState. SlotMarkers.Empty means this
            // is the first composition, so a new state is created and stored with updateValue, and
            // later recompositions get the same instance back.
            Object nextSlot = composer.nextSlot();
            EmptyMarker2 empty = SlotMarkers.Empty;
            if (nextSlot == empty) {
                nextSlot = new PanelState(Boolean.FALSE);
                composer.updateValue(nextSlot);
            }
            PanelState panelState = (PanelState) nextSlot;
            Boolean enabled = z;
            // enabledState is refreshed from z on every pass, so the popup condition below always
            // follows the latest argument.
            panelState.enabledState.setValue(enabled);
            // The popup is emitted only while openState or enabledState is true. When both are
            // false, none of the remembered colour, density or position-provider work below runs.
            if ((Boolean) panelState.openState.getValue() || (Boolean) panelState.enabledState.getValue()) {
                Object nextSlot2 = composer.nextSlot();
                if (nextSlot2 == empty) {
                    long initialColor = ColorValue.DEFAULT;
                    // Remembered colour state, seeded with ColorValue.DEFAULT under the default
                    // policy. The same state object goes to the position callback and to the
                    // content lambda, so both share one value.
                    nextSlot2 = StateFactory.mutableStateOf(new ColorValue(initialColor), StatePolicies.defaultPolicy);
                    composer.updateValue(nextSlot2);
                }
                MutableState color = (MutableState) nextSlot2;
                DensityScope densityScope = (DensityScope) composer.consume(Locals.density);
                // The position provider is rebuilt on first composition or when the density object
                // changes. Its key is density alone, so a later change to j alone keeps the old
                // provider.
                boolean changed = composer.changed(densityScope);
                Object nextSlot3 = composer.nextSlot();
                if (changed || nextSlot3 == empty) {
                    nextSlot3 = new DropdownPositionProvider(j, densityScope, new PositionCallback(color, (byte) 2));
                    composer.updateValue(nextSlot3);
                }
                // Shows the popup through the remembered provider, with onClick and the shape. The
                // content lambda is remembered under a fixed key and captures the modifier, panel
                // state, colour, decay state, slide factory, content colour, f and content.
                PopupHost.show((DropdownPositionProvider) nextSlot3, onClick, shape, ComposableLambdas.rememberComposableLambda(2126968933, new CardContentLambda(modifier2, panelState, color, decayState, slideFactory, j2, f, content), composer), composer, 3504, 0);
            }
        }
        // When the composer returns a scope, it gets a block that calls Card again with the
        // resolved values and the original i, so recomposition repeats this call.
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new CardRestartBlock(z, onClick, modifier2, j, decayState, shape, slideFactory, j2, f, content, i);
        }
    }

    /**
     * i carries the change bits the caller supplies for each parameter. i2 marks which parameters
     * should take defaults: bit 8 stands for action and bit 0x20 for z.
     */
    public static final void Header(Function2 title, NoArgAction onClick, Combinable modifier, Function2 action, boolean z, HeaderColors headerColors, Padding padding, Composer composer, int i, int i2) {
        composer.startRestartGroup(1826340448);
        int i3;
        // onClick is checked for change only when the caller left its bits under 0x30 empty; 32
        // records it as changed and 16 as unchanged.
        if ((i & 0x30) == 0) {
            i3 = (composer.changedInstance(onClick) ? 32 : 16) | i;
        } else {
            i3 = i;
        }
        int i4 = i3 | 0x180;
        int actionDefault = i2 & 8;
        Function2 action2;
        // When action is defaulted, its bits are filled with a fixed value and no changed check is
        // made on it.
        if (actionDefault != 0) {
            i4 = i3 | 0xd80;
            action2 = action;
        } else if ((i & 0xc00) == 0) {
            action2 = action;
            i4 |= composer.changedInstance(action) ? 2048 : 1024;
        } else {
            action2 = action;
        }
        int i5 = i4 | 0x6000;
        int enabledDefault = i2 & 0x20;
        int i6;
        // When z is defaulted it is not checked. Otherwise one of two bits records whether z
        // changed since the last composition.
        if (enabledDefault != 0) {
            i6 = i4 | 0x36000;
        } else {
            i6 = i5 | (composer.changed(z) ? 131072 : 65536);
        }
        int i7 = i6 | 0x6c80000;
        Combinable modifier2;
        HeaderColors headerColors2;
        Padding padding2;
        // Same skip rule as in Card: the body is bypassed only when the masked bits match the
        // fixed pattern and the composer is skipping.
        if ((0x2492493 & i7) == 38347922 && composer.isSkipping()) {
            composer.skipToGroupEnd();
            modifier2 = modifier;
            headerColors2 = headerColors;
            padding2 = padding;
        } else {
            composer.startDefaults();
            int i8;
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                i8 = i7 & ~0x380000;
                headerColors2 = headerColors;
                padding2 = padding;
                modifier2 = modifier;
            } else {
                // A defaulted action becomes null and a defaulted z becomes true.
                if (actionDefault != 0) {
                    action2 = null;
                }
                if (enabledDefault != 0) {
                    z = true;
                }
                Padding padding3 = DefaultPadding.defaultPadding;
                // Colours come from the local ContentColor. The HeaderColors are built on first
                // use from colorAt 18 and 19, with the last three entries at alpha 0.38, and then
                // cached on contentColor.colors so later headers reuse them.
                ContentColor contentColor = (ContentColor) composer.consume(LocalContentColor.local);
                headerColors2 = contentColor.colors;
                if (headerColors2 == null) {
                    headerColors2 = new HeaderColors(LocalContentColor.colorAt(contentColor, 18), LocalContentColor.colorAt(contentColor, 19), LocalContentColor.colorAt(contentColor, 19), ColorMath.withAlpha(0.38F, LocalContentColor.colorAt(contentColor, 18)),
                            ColorMath.withAlpha(0.38F, LocalContentColor.colorAt(contentColor, 18)), ColorMath.withAlpha(0.38F, LocalContentColor.colorAt(contentColor, 18)));
                    contentColor.colors = headerColors2;
                }
                i8 = i7 & ~0x380000;
                padding2 = DefaultPadding.defaultPadding;
                modifier2 = CombinableCompanion.INSTANCE;
            }
            composer.endDefaults();
            // Layout and drawing happen in FloatMath.ContentSection. Before the call, the
            // 0xffffffe mask clears bit 0 and the top four bits of i8.
            FloatMath.ContentSection(title, onClick, modifier2, action2, z, headerColors2, padding2, composer, 0xffffffe & i8);
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block keeps the original i and i2, so a recomposition repeats the same
            // choices about which defaults to apply.
            endRestartGroup.block = new HeaderRestartBlock(title, onClick, modifier2, action2, z, headerColors2, padding2, i, i2);
        }
    }
}
