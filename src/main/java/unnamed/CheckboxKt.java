/*
 * Draws a tri-state checkbox with Compose, in three layers. renderToggle turns a boolean and an
 * optional callback into a ToggleableState and a click action. renderCheckbox wraps the modifier
 * with toggle clicking, a ripple, a minimum touch size and padding. renderAnimatedSelection
 * animates the check fraction, the centre gravity and three colours, then draws through a
 * remembered lambda. Each function follows the Compose restart-group protocol: per-parameter
 * change bits are packed three to a slot, the body is skipped when every slot reports "same", and
 * an update scope is registered that re-runs it with the same arguments. Replace groups must open
 * and close in the same order on every composition.
 */
package unnamed;
import kotlin.jvm.internal.FloatCompanionObject;
import kotlin.jvm.functions.Function1;

/**
 * Copy of material3 internals: androidx.compose.material3.CheckboxKt (Checkbox as renderToggle,
 * TriStateCheckbox as renderCheckbox, CheckboxImpl as renderAnimatedSelection: the animated box,
 * check mark and colours), moved unchanged out of ReaderUtils, whose renderToggle and
 * renderCheckbox now hand on to the real Checkbox and TriStateCheckbox; this file stays out of the
 * build.
 */
public final class CheckboxKt {
    /**
     * changed packs one three-bit slot per parameter: bits 0-2 enabled, 3-5 state, 6-8 modifier,
     * 9-11 colors. A slot left at 0 means the caller did not know, so the composer is asked here.
     */
    public static final void renderAnimatedSelection(boolean enabled, ToggleableState state, Modifier modifier, ToggleColors colors, Composer composer, int changed) {
        composer.startRestartGroup(2007131616);
        int i;
        // When enabled's slot is 0, composer.changed decides: 4 marks it changed and 2 marks it
        // the same. Bits the caller supplied are kept as they are.
        if ((changed & 6) == 0) {
            i = (composer.changed(enabled) ? 4 : 2) | changed;
        } else {
            i = changed;
        }
        if ((changed & 0x30) == 0) {
            i |= composer.changed(state) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            i |= composer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            i |= composer.changed(colors) ? 2048 : 1024;
        }
        // 0x493 masks each slot's "same" bit plus bit 0. 1170 (2|16|128|1024) means all four
        // parameters are unchanged and no forced recompose is requested. Only then, and only if
        // the composer allows skipping, is the drawing skipped.
        if ((i & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // fb holds a current state, a target state and a segment (initialState to targetState)
            // of state's transition; the float and spec choices below all read from it.
            SwitchStateHolder fb = SwitchUtils.rememberSwitchState(state, null, composer, (i >> 3) & 0xe, 2);
            MutableState targetState = fb.targetState;
            TypeConverter converter = VectorConvertersKt.getVectorConverter(FloatCompanionObject.INSTANCE);
            ToggleableState target = (ToggleableState) fb.currentState();
            composer.startReplaceGroup(1800065638);
            float raw;
            // Check draw fraction: 1 for ordinal 0 (On) and ordinal 2 (Indeterminate), 0 for
            // ordinal 1 (Off). This first value comes from the current state and becomes the
            // animation's start.
            switch (target.ordinal()) {
                case 0: raw = 1.0F; break;
                case 1: raw = 0.0F; break;
                case 2: raw = 1.0F; break;
                default:
                    Preconditions.unreachable();
                    return;
            }
            composer.endReplaceGroup();
            float f2 = raw;
            // The same mapping is applied to the target state and gives the end value. For
            // example, going Off to On yields start 0 and end 1.
            target = (ToggleableState) targetState.getValue();
            composer.startReplaceGroup(1800065638);
            switch (target.ordinal()) {
                case 0: raw = 1.0F; break;
                case 1: raw = 0.0F; break;
                case 2: raw = 1.0F; break;
                default:
                    Preconditions.unreachable();
                    return;
            }
            composer.endReplaceGroup();
            float scrollerState = raw;
            SwitchConfig config = fb.segment();
            composer.startReplaceGroup(1373301606);
            Object initial = config.initialState();
            ToggleableState off = ToggleableState.Off;
            // Leaving Off uses tweenSpec(100, ...), entering Off uses SnapSpec(100), and moving
            // between On and Indeterminate uses the default springSpec.
            AnimationSpecBase thumbAnim = initial == off ? FlagFactory.tweenSpec(100, 0, null, 6) :
                    config.targetState() == off ? new SnapSpec(100) :
                            FlagFactory.springSpec(0.0F, 0.0F, null, 7);
            composer.endReplaceGroup();
            // Animates from f2 to scrollerState along fb with the chosen spec. The draw lambda
            // reads the result as the check draw fraction.
            AnimatedFloat checkDrawFraction = SwitchUtils.animateThumb(fb, f2, scrollerState, thumbAnim, converter, composer, 0);
            target = (ToggleableState) fb.currentState();
            composer.startReplaceGroup(-1426969489);
            float f3;
            // Centre gravity is 1 only for Indeterminate and 0 for both On and Off, so it moves
            // only when entering or leaving Indeterminate.
            switch (target.ordinal()) {
                case 0: f3 = 0.0F; break;
                case 1: f3 = 0.0F; break;
                case 2: f3 = 1.0F; break;
                default:
                    Preconditions.unreachable();
                    return;
            }
            composer.endReplaceGroup();
            f2 = f3;
            target = (ToggleableState) targetState.getValue();
            composer.startReplaceGroup(-1426969489);
            switch (target.ordinal()) {
                case 0: f3 = 0.0F; break;
                case 1: f3 = 0.0F; break;
                case 2: f3 = 1.0F; break;
                default:
                    Preconditions.unreachable();
                    return;
            }
            composer.endReplaceGroup();
            scrollerState = f3;
            config = fb.segment();
            composer.startReplaceGroup(-1324481169);
            // Leaving Off snaps at once with SnapSpec(0), entering Off uses SnapSpec(100), and any
            // other change tweens with 100.
            thumbAnim = config.initialState() == off ? new SnapSpec(0) : (config.targetState() == off ? new SnapSpec(100) : FlagFactory.tweenSpec(100, 0, null, 6));
            composer.endReplaceGroup();
            AnimatedFloat checkCenterGravity = SwitchUtils.animateThumb(fb, f2, scrollerState, thumbAnim, converter, composer, 0);
            // EMPTY marks a slot with nothing remembered yet, so ColorAnimationState is created on
            // the first composition only and the same cache reaches the draw lambda afterwards.
            Object it = composer.rememberedValue();
            Object empty = Colors.EMPTY;
            if (it == empty) {
                it = new ColorAnimationState();
                composer.updateRememberedValue(it);
            }
            ColorAnimationState checkCache = (ColorAnimationState) it;
            // The checkmark colour is the unchecked colour for Off and the checked colour
            // otherwise. The tween length is 100 when turning Off and 50 when turning On or
            // Indeterminate. It animates even when the checkbox is disabled.
            State checkmarkColor = ColorAnimationKt.animateColor((state == off ? colors.uncheckedCheckmarkColor : colors.checkedCheckmarkColor), FlagFactory.tweenSpec((state == off ? 100 : 50), 0, null, 6), null, composer, 0, 12);

            long borderTarget;
            // The box fill target: when enabled, On and Indeterminate share checkedBoxColor; when
            // disabled, each of the three states has its own colour.
            if (enabled) {
                switch (state.ordinal()) {
                    case 0: borderTarget = colors.checkedBoxColor; break;
                    case 1: borderTarget = colors.uncheckedBoxColor; break;
                    case 2: borderTarget = colors.checkedBoxColor; break;
                    default:
                        Preconditions.unreachable();
                        return;
                }
            } else {
                switch (state.ordinal()) {
                    case 0: borderTarget = colors.disabledCheckedBoxColor; break;
                    case 1: borderTarget = colors.disabledUncheckedBoxColor; break;
                    case 2: borderTarget = colors.disabledIndeterminateBoxColor; break;
                    default:
                        Preconditions.unreachable();
                        return;
                }
            }

            State thumbColor;
            // Only an enabled box animates its fill; a disabled one holds borderTarget in
            // remembered state. Each branch has its own replace group, so flipping enabled swaps
            // groups instead of reading the other branch's slots.
            if (enabled) {
                composer.startReplaceGroup(-392211906);
                thumbColor = ColorAnimationKt.animateColor(borderTarget, FlagFactory.tweenSpec((state == off ? 100 : 50), 0, null, 6), null, composer, 0, 12);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-392031362);
                thumbColor = AppUtils2.rememberMutableState(new Color2(borderTarget), composer);
                composer.endReplaceGroup();
            }

            long outlineTarget;
            // The border target follows the fill's pattern: enabled On and Indeterminate share
            // checkedBorderColor, and disabled states each pick their own colour.
            if (enabled) {
                switch (state.ordinal()) {
                    case 0: outlineTarget = colors.checkedBorderColor; break;
                    case 1: outlineTarget = colors.uncheckedBorderColor; break;
                    case 2: outlineTarget = colors.checkedBorderColor; break;
                    default:
                        Preconditions.unreachable();
                        return;
                }
            } else {
                switch (state.ordinal()) {
                    case 0: outlineTarget = colors.disabledBorderColor; break;
                    case 1: outlineTarget = colors.disabledUncheckedBorderColor; break;
                    case 2: outlineTarget = colors.disabledIndeterminateBorderColor; break;
                    default:
                        Preconditions.unreachable();
                        return;
                }
            }

            State outlineColor;
            // As with the fill, only an enabled border animates its colour, and each branch keeps
            // its own replace group.
            if (enabled) {
                composer.startReplaceGroup(-1725816497);
                outlineColor = ColorAnimationKt.animateColor(outlineTarget, FlagFactory.tweenSpec((state == off ? 100 : 50), 0, null, 6), null, composer, 0, 12);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1725635953);
                outlineColor = AppUtils2.rememberMutableState(new Color2(outlineTarget), composer);
                composer.endReplaceGroup();
            }

            Modifier sizeModifier = androidx.compose.foundation.layout.d.k(androidx.compose.foundation.layout.d.v(
                    modifier,
                    Alignments.CENTER
            ));
            // Uses | rather than ||, so every composer.changed call runs. Each call consumes a
            // slot, and short-circuiting would shift the slots read on later compositions.
            boolean invalid = composer.changed(thumbColor) | composer.changed(outlineColor)
                    | composer.changed(checkmarkColor) | composer.changed(checkDrawFraction)
                    | composer.changed(checkCenterGravity);
            Object drawLambda = composer.rememberedValue();
            // The draw lambda captures these five state objects and the cache. It is rebuilt when
            // any of them changes or nothing is remembered yet; otherwise the same instance is
            // reused.
            if (invalid || drawLambda == empty) {
                drawLambda = new SwitchDrawLambda(thumbColor, outlineColor, checkmarkColor, checkDrawFraction, checkCenterGravity, checkCache, (byte) 1);
                composer.updateRememberedValue(drawLambda);
            }
            renderComposable(sizeModifier, (Function1) drawLambda, composer, 0);
        }
        // endRestartGroup returns null when nothing in the group can trigger recomposition.
        // Otherwise CheckboxUpdate re-runs this function with the original arguments and changed
        // bits.
        ScopeUpdateScope restartGroup = composer.endRestartGroup();
        if (restartGroup != null) {
            restartGroup.updateScope(new CheckboxUpdate(enabled, state, modifier, colors, changed));
        }
    }

    /**
     * Slots in flags: mode 0-2, onClick 3-5, modifier 6-8, isEnabled 9-11, colors 12-14, and a
     * sixth slot at 15-17 that is compared against a constant null.
     */
    public static final void renderCheckbox(ToggleableState mode, NoArgAction onClick, Modifier modifier, boolean isEnabled, ToggleColors colors, Composer composer, int flags) {
        composer.startRestartGroup(-1608358065);

        int int1;
        if ((flags & 6) == 0) {
            int1 = (composer.changed(mode) ? 4 : 2) | flags;
        } else {
            int1 = flags;
        }
        if ((flags & 0x30) == 0) {
            // changedInstance compares the callback by identity, not with equals.
            int1 |= composer.changedInstance(onClick) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            int1 |= composer.changed(modifier) ? 256 : 128;
        }
        if ((flags & 0xc00) == 0) {
            int1 |= composer.changed(isEnabled) ? 2048 : 1024;
        }
        if ((flags & 0x6000) == 0) {
            int1 |= composer.changed(colors) ? 16384 : 8192;
        }
        if ((flags & 0x30000) == 0) {
            int1 |= composer.changed(null) ? 131072 : 65536;
        }

        // 74898 is 2|16|128|1024|8192|65536, every one of the six slots reporting "same" with bit
        // 0 clear. Only that case, while the composer is skipping, skips the body.
        if ((int1 & 0x12493) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            // On a forced restart (bit 0 set) with defaults still valid, the defaults section is
            // skipped and the passed values stand.
            if ((flags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();

            composer.startReplaceGroup(-97239746);
            Modifier combined = Modifier.Companion;
            Modifier clickable;
            // Only a non-null onClick makes the box toggleable. c receives the click action, a
            // ripple with radius ConstantsRadius.radius / 2, a SelectionInteraction, the current
            // mode and isEnabled.
            if (onClick != null) {
                clickable = androidx.compose.foundation.selection.b.c(
                        onClick,
                        RippleDefaults.ripple(
                                false,
                                ConstantsRadius.radius / 2.0F,
                                0L,
                                composer,
                                54,
                                4
                        ),
                        new SelectionInteraction(1),
                        mode,
                        isEnabled
                );
            } else {
                clickable = combined;
            }
            composer.endReplaceGroup();

            // With a click action the minimum interactive size is added as well. Without one,
            // combined stays Modifier.Companion and adds nothing, so a box with no callback has
            // neither a click target nor a minimum size.
            if (onClick != null) {
                SizeValue minimumSize = InteractiveSizes.MINIMUM_SIZE;
                combined = MinimumInteractiveModifier.a;
            }

            // The order is: the caller's modifier first, then the minimum size, then the
            // clickable, then k with 2.0F.
            Modifier combinedMod = androidx.compose.foundation.layout.a.k(modifier.then(combined).then(clickable), 2.0F);
            // Repacks the slots into the callee's order: isEnabled (>>9) into slot 0, mode (<<3)
            // into slot 1, colors (>>3) into slot 3. The modifier slot is left 0 because
            // combinedMod is a new value, so the callee asks the composer about it.
            renderAnimatedSelection(isEnabled, mode, combinedMod, colors, composer, (int1 >> 9) & 0xe | (int1 << 3) & 0x70 | (int1 >> 3) & 0x1c00);
        }

        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new CheckboxUpdate2(mode, onClick, modifier, isEnabled, colors, flags));
        }
    }

    /**
     * flags carries the caller's change bits. extraFlags marks parameters left to default: 4 the
     * modifier, 8 enabled, 16 colors.
     */
    public static final void renderToggle(boolean isChecked, Function1 onToggle, Modifier modifier, boolean enabled, ToggleColors colors, Composer composer, int flags, int extraFlags) {
        ToggleColors resolvedColors;
        Modifier resolvedModifier;

        composer.startRestartGroup(-1406741137);
        // isChecked's slot is always set from composer.changed, whatever the caller passed.
        int flags2 = flags | (composer.changed(isChecked) ? 4 : 2);
        int defaultEnabled = extraFlags & 8;
        // A defaulted enabled gets the preset 0xc00 in its slot instead of a composer check. The
        // modifier slot receives 0x180 in both branches.
        if (defaultEnabled != 0) {
            flags2 |= 0xd80;
        } else {
            flags2 |= 0x180 | (composer.changed(enabled) ? 2048 : 1024);
        }
        // The colors slot is preset and cleared again after defaults, so renderCheckbox compares
        // the colours itself: the caller's, or the checkbox defaults when they are left out.
        flags2 |= 0x32000;

        // Uses the same all-"same" test as renderCheckbox (74898); skipping keeps the passed
        // modifier and colours for the update scope.
        if ((flags2 & 0x12493) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
            resolvedColors = colors;
        } else {
            composer.startDefaults();
            if ((flags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedModifier = modifier;
                resolvedColors = colors;
            } else {
                // Defaulted values resolve here: enabled becomes true, colors come from
                // FloatStorage.checkboxColors, and the modifier becomes Modifier.Companion.
                enabled = defaultEnabled != 0 ? true : enabled;
                resolvedColors = (extraFlags & 16) != 0 ? FloatStorage.checkboxColors(composer) : colors;
                resolvedModifier = (extraFlags & 4) != 0 ? Modifier.Companion : modifier;
            }
            flags2 &= ~0xe000;
            composer.endDefaults();

            // Only On and Off are produced, so this path never shows Indeterminate.
            ToggleableState fbValue = isChecked ? ToggleableState.On : ToggleableState.Off;
            composer.startReplaceGroup(1046936362);
            NoArgAction cb;
            // A null onToggle gives a null click action, which makes renderCheckbox skip the
            // clickable and minimum-size modifiers.
            if (onToggle != null) {
                // The remembered click lambda is rebuilt when isChecked's slot reports changed (4),
                // when onToggle changes, or when nothing is remembered yet.
                boolean shouldRebuild = (flags2 & 0xe) == 4 | composer.changedInstance(onToggle);
                Object lambdaObj = composer.rememberedValue();
                if (shouldRebuild || lambdaObj == Colors.EMPTY) {
                    lambdaObj = new ConditionalInvoke(onToggle, isChecked, (byte) 0);
                    composer.updateRememberedValue(lambdaObj);
                }
                cb = (NoArgAction) lambdaObj;
            } else {
                cb = null;
            }
            composer.endReplaceGroup();

            // 0x7ff80 clears the mode and onClick slots, because fbValue and cb are new values
            // that renderCheckbox must check itself. The modifier, enabled, colors and null slots
            // are passed on.
            renderCheckbox(fbValue, cb, resolvedModifier, enabled, resolvedColors, composer, flags2 & 0x7ff80);
        }

        // On restart the resolved modifier and colours are passed back together with the original
        // flags and extraFlags, so defaults are resolved again the same way.
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new ToggleUpdate(isChecked, onToggle, resolvedModifier, enabled, resolvedColors, flags, extraFlags));
        }
    }
}
