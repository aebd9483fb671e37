package unnamed;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import kotlin.Pair;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.text.TextStyle;
import android.content.Context;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.material3.Typography;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * The external-keys members of ColorizeSettingsPanels (the key chip, the key capture dialog and the
 * 外设按键 section), moved unchanged out of ColorizeSettingsPanels.java (in the build), to go back once
 * what they need compiles (see out-of-build.tsv).
 */
abstract class ColorizeSettingsPanelsOtherKinds {
    /**
     * Chip built from chipColor and a 14-radius rounded shape. The whole chip invokes onClick, and
     * the label is followed by a close glyph.
     */
    public static final void ClickableChip(String label, Function0 onClick, Composer $composer, int $changed) {
        $composer.startRestartGroup(-765950700);
        int dirty = $changed | ($composer.changed(label) ? 4 : 2) | ($composer.changedInstance(onClick) ? 32 : 16);
        if ((dirty & 0x13) == 18 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            CompositionLocal colorsLocal = BookStateKey.LOCAL_COLORS;
            long chipColor = ((BookState) $composer.consume(colorsLocal)).surfaceVariant;
            RoundedCornerShape shape = CornerSize.rounded(14.0F);
            Modifier modifierL = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.f(androidx.compose.foundation.a.b(ModifierCompanion.INSTANCE,
                    chipColor, shape), false, null, onClick, 7), 10.0F, 4.0F);
            VerticalAlignment centerVertically = SettingsMerger.CENTER_VERTICALLY;
            MeasurePolicy measurePolicy = RowLayout.measurePolicy(ComposeUtils2.ARRANGE_START, centerVertically, $composer, 48);
            int keyHash = $composer.getCompoundKeyHash();
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeFactories.materialize($composer, modifierL);
            Function0 constructor = ComposeNode.CONSTRUCTOR;
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Updater.set($composer, ComposeNode.SET_MEASURE_POLICY, measurePolicy);
            Updater.set($composer, ComposeNode.SET_LOCAL_MAP, localMap);
            Function2 setKeyHash = ComposeNode.SET_KEY_HASH;
            if ($composer.getInserting() || !ObjectUtils.isEqual($composer.rememberedValue(), keyHash)) {
                CompositionHelpers.applyKeyHash(keyHash, $composer, keyHash, setKeyHash);
            }
            Updater.set($composer, ComposeNode.SET_MODIFIER, materialized);
            CompositionLocal typographyLocal = MaterialLocals.typography();
            // dirty & 0xe forwards label's change bits to the first Text's first slot.
            Renderer.text(label, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((Typography) $composer.consume(typographyLocal)).getBodyMedium(), $composer,
                    dirty & 0xe, 0, 65534);
            TextStyle closeStyle = ((Typography) $composer.consume(typographyLocal)).getBodyMedium();
            Renderer.text(" \u00d7", null, ((BookState) $composer.consume(colorsLocal)).onSurfaceVariant, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, closeStyle, $composer,
                    6, 0, 65530);
            $composer.endNode();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new LabelClickRestarter(label, onClick, $changed, (byte) 1));
        }
    }

    /**
     * Dialog that captures a key for action. onClear is also the dialog's dismiss callback, and
     * saved starts as null.
     */
    public static final void KeyBindingRow(PageTurnAction action, Map map, Function1 onSet, Function0 onClear, Composer $composer, int $changed) {
        $composer.startRestartGroup(-1509258344);
        int dirty;
        if (($changed & 6) == 0) {
            // action is compared by ordinal, so switching to another constant always counts as a
            // change.
            dirty = ($composer.changed(action.ordinal()) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            // When the caller's 0x40 flag is clear, map is compared with equals. When it is set,
            // map is compared by identity.
            dirty |= (($changed & 0x40) == 0 ? $composer.changed(map) : $composer.changedInstance(map)) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= $composer.changedInstance(onSet) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            dirty |= $composer.changedInstance(onClear) ? 2048 : 1024;
        }
        if ((dirty & 0x493) == 1170 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // saved survives recomposition but is recreated whenever this row leaves composition.
            // That happens each time ExternalKeysSection stops showing it.
            Object remembered = $composer.rememberedValue();
            if (remembered == ComposableR.EMPTY) {
                remembered = MutableStates.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(remembered);
            }
            MutableState saved = (MutableState) remembered;
            Dialogs.dialog(onClear, null, ComposableLambdas.rememberComposableLambda(-1216470481,
                    new KeyCaptureContent(map, onSet, onClear, action, saved), $composer), $composer, dirty >> 9 & 0xe | 0x180, 2);
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new KeyBindingRestarter(action, map, onSet, onClear, $changed, (byte) 4));
        }
    }

    /**
     * pending holds the action whose key is being captured. null means no capture dialog.
     */
    public static final void ExternalKeysSection(boolean enabled, Function1 onEnabledChange, Map map, Function1 onSet, Function0 onClear, Composer $composer, int $changed) {
        $composer.startRestartGroup(1710301310);
        int dirty = $changed | ($composer.changed(enabled) ? 4 : 2) | ($composer.changedInstance(onEnabledChange) ? 32 : 16)
                | ($composer.changed(map) ? 256 : 128) | ($composer.changedInstance(onSet) ? 2048 : 1024)
                | ($composer.changedInstance(onClear) ? 16384 : 8192);
        if ((dirty & 0x2493) == 9362 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            Object remembered = $composer.rememberedValue();
            Object empty = ComposableR.EMPTY;
            if (remembered == empty) {
                remembered = MutableStates.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(remembered);
            }
            MutableState pending = (MutableState) remembered;
            ComposeHelpersKt.AlignedLabel("\u5916\u8bbe\u6309\u952e", null, $composer, 6, 6);
            ComposeHelpersKt.SectionContainer(null, ComposableLambdas.rememberComposableLambda(-463326546,
                    new ExternalKeysContent(enabled, onEnabledChange, map, onSet, pending), $composer), $composer, 48, 1);
            ComposeHelpersKt.SectionContainer(androidx.compose.foundation.layout.a.o(ModifierCompanion.INSTANCE, 0.0F, 12.0F, 0.0F, 0.0F, 13),
                    ComposableLambdas.rememberComposableLambda(1959365911, new ActionContent(onClear, (byte) 4), $composer), $composer, 54, 0);
            // KeyBindingRow is shown only while pending is non-null. The empty group keeps slots
            // stable when it is absent.
            PageTurnAction action = (PageTurnAction) pending.getValue();
            if (action == null) {
                $composer.startReplaceGroup(392156396);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(392156397);
                // The setter is rebuilt when onSet compared as different (2048), map compared as
                // different (256), or the action ordinal changed, so it never writes into an older
                // map or action.
                boolean setterChanged = (dirty & 0x1c00) == 2048 | (dirty & 0x380) == 256 | $composer.changed(action.ordinal());
                Object rememberedSetter = $composer.rememberedValue();
                if (setterChanged || rememberedSetter == empty) {
                    rememberedSetter = new KeyBindingSetter(onSet, map, action);
                    $composer.updateRememberedValue(rememberedSetter);
                }
                Function1 setter = (Function1) rememberedSetter;
                Object rememberedDismiss = $composer.rememberedValue();
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new StateToggle(pending, (byte) 24);
                    $composer.updateRememberedValue(rememberedDismiss);
                }
                // dirty >> 3 & 0x70 moves map's bits into KeyBindingRow's map slot. 0xc00 marks
                // onClear as static, which holds because the dismiss callback is remembered
                // without keys. The action and onSet slots are left zero, so KeyBindingRow
                // compares them itself.
                KeyBindingRow(action, map, setter, (Function0) rememberedDismiss, $composer, dirty >> 3 & 0x70 | 0xc00);
                $composer.endReplaceGroup();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new KeySectionRestarter(enabled, onEnabledChange, map, onSet, onClear, $changed));
        }
    }

}
