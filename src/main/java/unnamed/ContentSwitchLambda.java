/*
 * Composable content lambda whose switchId picks one of six settings controls, all bound to the
 * same MutableState and Context. Every branch skips when the low two bits of the changed flags
 * equal 2 and the composer reports skipping. Otherwise it fetches a remembered change callback,
 * rebuilding it when the Context instance changed or the slot still holds the Colors.EMPTY
 * sentinel, and passes it with the state's current value to the control. IDs 0 and 4 render a
 * segmented pill control over a String state, IDs 1 to 3 a Boolean control, and any other ID an
 * icon button.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import android.content.Context;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import kotlin.Unit;
import androidx.compose.runtime.CompositionLocal;

public final class ContentSwitchLambda implements Function2 {
    /**
     * Read on every invoke; values 0 to 4 have their own branch and every other value falls to the
     * default icon button.
     */
    public final byte switchId;
    public final Context context;
    public final MutableState valueState;

    public ContentSwitchLambda(Context context, MutableState mutableState, byte b) {
        this.switchId = b;
        this.context = context;
        this.valueState = mutableState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        MutableState mutableState;
        byte b = this.switchId;
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        Unit unit = Unit.INSTANCE;
        Object empty = Colors.EMPTY;
        mutableState = this.valueState;
        Context context = this.context;
        switch (b) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Skips only when bits 0-1 of changed equal 2 and the composer allows skipping;
                // any other combination renders the control again.
                if ((((Integer) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Only the Context identity is compared, so a different MutableState paired
                    // with the same Context keeps the callback remembered earlier.
                    boolean changed = composer.changedInstance(context);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == empty) {
                        // The byte tag given to PreferenceUpdater differs per branch (0 here, then
                        // 3, 1, 2 and 4 in the following branches), so each branch and its tag
                        // must stay paired when editing.
                        rememberedValue = new PreferenceUpdater(context, mutableState, (byte) 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function1 function1 = (Function1) rememberedValue;
                    // The second element of each Pair is the value ("shelf" or "recent"), and the
                    // state's current String is passed as the selection.
                    ComposeHelpersKt.PillSegmentedControl(CollectionUtils.listOf(new Pair("全部", "shelf"), new Pair("继续", "recent")), (String) mutableState.getValue(), androidx.compose.foundation.layout.d.r(companion, 148.0f), false, function1, composer, 390, 8);
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                if ((((Integer) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The cast requires the state to hold a Boolean in branches 1 to 3; any other
                    // value type throws ClassCastException here.
                    boolean booleanValue = ((Boolean) mutableState.getValue()).booleanValue();
                    boolean changed = composer.changedInstance(context);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new PreferenceUpdater(context, mutableState, (byte) 3);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function1 function1 = (Function1) rememberedValue;
                    CompositionLocal localKey = ThemeLocals.LocalColors;
                    // LocalColors is read twice in each Boolean branch: this read supplies color
                    // and the inline read supplies contentColor, both from the same composition
                    // local.
                    ThemeColors colors = (ThemeColors) composer.consume(localKey);
                    androidx.compose.material3.a.a(booleanValue, function1, null, false, SwitchStyles.switchColors(((ThemeColors) composer.consume(localKey)).contentColor, colors.color, composer), composer, 0, 92);
                }
                return unit;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                if ((((Integer) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    boolean booleanValue = ((Boolean) mutableState.getValue()).booleanValue();
                    boolean changed = composer.changedInstance(context);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new PreferenceUpdater(context, mutableState, (byte) 1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function1 function1 = (Function1) rememberedValue;
                    CompositionLocal localKey = ThemeLocals.LocalColors;
                    ThemeColors colors = (ThemeColors) composer.consume(localKey);
                    androidx.compose.material3.a.a(booleanValue, function1, null, false, SwitchStyles.switchColors(((ThemeColors) composer.consume(localKey)).contentColor, colors.color, composer), composer, 0, 92);
                }
                return unit;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                if ((((Integer) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    boolean booleanValue = ((Boolean) mutableState.getValue()).booleanValue();
                    boolean changed = composer.changedInstance(context);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new PreferenceUpdater(context, mutableState, (byte) 2);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function1 function1 = (Function1) rememberedValue;
                    CompositionLocal localKey = ThemeLocals.LocalColors;
                    ThemeColors colors = (ThemeColors) composer.consume(localKey);
                    androidx.compose.material3.a.a(booleanValue, function1, null, false, SwitchStyles.switchColors(((ThemeColors) composer.consume(localKey)).contentColor, colors.color, composer), composer, 0, 92);
                }
                return unit;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // Same skip test as the other branches, written inverted so that the render path
                // comes first.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    boolean changed = composer.changedInstance(context);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new PreferenceUpdater(context, mutableState, (byte) 4);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function1 function1 = (Function1) rememberedValue;
                    // Three exit options with stored values "shelf_exit", "background" and "exit";
                    // the control is given a width of 216 instead of 148 to fit them.
                    ComposeHelpersKt.PillSegmentedControl(CollectionUtils.listOf(new Pair("退出书架", "shelf_exit"), new Pair("退到后台", "background"), new Pair("完全退出", "exit")), (String) mutableState.getValue(), androidx.compose.foundation.layout.d.r(companion, 216.0f), false, function1, composer, 390, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Integer) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    boolean changed = composer.changedInstance(context);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == empty) {
                        // The default branch remembers a ContextStateAction, a no-argument
                        // callback, and hands it to the icon button along with
                        // ContextStateAction.defaultButtonContent.
                        rememberedValue = new ContextStateAction(context, mutableState, (byte) 5);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    IconButtons.iconButton((Function0) rememberedValue, null, false, null, null, null, ContextStateAction.defaultButtonContent, composer, 805306368, 510);
                }
                return unit;
            }
        }
    }
}
